// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.internal;

/**
 * Finds the implementation of a facade, process or entity interface. A deployment names its own
 * implementation class in the setting norvora.process.&lt;interface name&gt;; otherwise the
 * factories use their default class.
 */
public final class ProcessFactory {
  private ProcessFactory() {
  }

  /** The implementation the settings name for this interface, or null. */
  public static Object getInstance(Class<?> interfaceType) {
    String className =
        norvora.util.resources.Configuration.getProperty("norvora.process." + interfaceType.getName());
    if (className == null) {
      return null;
    }
    try {
      return Class.forName(className).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Returns the implementation the caller uses: the object it is given. */
  public static Object useInstance(Object implementation) {
    return implementation;
  }
}
