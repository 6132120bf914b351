// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Settings: Java system properties first, then the default settings file on the classpath. */
public final class Configuration {
  /** The default settings file, loaded from the classpath root. */
  public static final String kSettingsFile = "/norvora.properties";
  private static final Properties defaults = new Properties();

  static {
    try (InputStream in = Configuration.class.getResourceAsStream(kSettingsFile)) {
      if (in != null) {
        defaults.load(in);
      }
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private Configuration() {
  }

  /** The setting's value, or null when it is not set. */
  public static String getProperty(String name) {
    String value = System.getProperty(name);
    return value != null ? value : defaults.getProperty(name);
  }

  public static boolean getBooleanProperty(String name, boolean defaultValue) {
    String value = getProperty(name);
    return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
  }

  /** The row cap of a list-form search. */
  public static int getReadMultiMax() {
    String value = getProperty("norvora.dataaccess.readmulti.max");
    return value == null ? Integer.MAX_VALUE : Integer.parseInt(value.trim());
  }
}
