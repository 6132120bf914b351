// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Base of the generated code-table entries: a code of a named table with its description. */
public abstract class CodeTableEntry implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String tableName;
  private final String code;
  private final String description;

  protected CodeTableEntry(String tableName, String code, String description) {
    this.tableName = tableName;
    this.code = code;
    this.description = description;
  }

  public String getCode() {
    return code;
  }

  /** Names this item as table and code. */
  public String getCodeTableItemIdentifier() {
    return tableName + "." + code;
  }

  public String toUserLocaleString() {
    return description;
  }

  @Override
  public String toString() {
    return code;
  }

  @Override
  public boolean equals(Object o) {
    return o != null && o.getClass() == getClass() && ((CodeTableEntry) o).code.equals(code);
  }

  @Override
  public int hashCode() {
    return code.hashCode();
  }

  /** Every entry that an entry class declares as a public static constant, in declaration order. */
  public static <T extends CodeTableEntry> List<T> entries(Class<T> entryClass) {
    List<T> result = new ArrayList<>();
    for (Field f : entryClass.getFields()) {
      if (Modifier.isStatic(f.getModifiers()) && f.getType() == entryClass) {
        try {
          result.add(entryClass.cast(f.get(null)));
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return result;
  }

  /** The entry of that class with that code, or null. */
  public static <T extends CodeTableEntry> T lookup(Class<T> entryClass, String code) {
    for (T entry : entries(entryClass)) {
      if (entry.getCode().equals(code)) {
        return entry;
      }
    }
    return null;
  }
}
