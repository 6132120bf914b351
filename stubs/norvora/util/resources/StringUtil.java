// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.resources;

/** String tests. */
public final class StringUtil {
  private StringUtil() {
  }

  public static boolean isNullOrEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
