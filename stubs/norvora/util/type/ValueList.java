// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

import java.lang.reflect.Array;
import java.util.ArrayList;

/** A list of struct values that knows its element class. */
public class ValueList<T> extends ArrayList<T> {
  private static final long serialVersionUID = 1L;
  private final Class<T> elementClass;

  public ValueList(Class<T> elementClass) {
    this.elementClass = elementClass;
  }

  /** Appends this very object. */
  public void addRef(T item) {
    add(item);
  }

  public T item(int index) {
    return get(index);
  }

  /** The elements as an array of the element class. */
  @SuppressWarnings("unchecked")
  public T[] items() {
    return toArray((T[]) Array.newInstance(elementClass, size()));
  }
}
