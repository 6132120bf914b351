// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type.struct;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/** Base of every struct: public fields that carry a row or a parameter. */
public abstract class Struct<T> implements Serializable {
  private static final long serialVersionUID = 1L;

  /** Copies every public field of other into this; final list fields get the other's contents. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void assign(T other) {
    try {
      for (Field f : getClass().getFields()) {
        if (Modifier.isStatic(f.getModifiers())) {
          continue;
        }
        Object value = f.get(other);
        if (Modifier.isFinal(f.getModifiers())) {
          if (value instanceof Collection) {
            Collection target = (Collection) f.get(this);
            target.clear();
            target.addAll((Collection) value);
          }
        } else {
          f.set(this, value);
        }
      }
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }
}
