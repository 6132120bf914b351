// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

/** String tests. */
public final class StringHelper {
  private StringHelper() {
  }

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
