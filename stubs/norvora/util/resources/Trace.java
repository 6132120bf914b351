// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.resources;

import java.util.logging.Logger;

/** Trace levels and the top-level logger; the level comes from the setting norvora.trace.level. */
public final class Trace {
  public static final int kTraceOff = 0;
  public static final int kTraceOn = 1;
  public static final int kTraceVerbose = 2;
  public static final TraceLogger kTopLevelLogger = new TraceLogger();

  private Trace() {
  }

  public static boolean atLeast(int level) {
    String value = Configuration.getProperty("norvora.trace.level");
    return (value == null ? kTraceOff : Integer.parseInt(value.trim())) >= level;
  }

  /** Writes trace lines to java.util.logging. */
  public static final class TraceLogger {
    private final Logger logger = Logger.getLogger("norvora");

    public void info(Object message) {
      logger.info(String.valueOf(message));
    }
  }
}
