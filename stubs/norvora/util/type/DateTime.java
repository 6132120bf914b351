// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

import java.io.Serializable;
import java.text.SimpleDateFormat;

/** A point in time, to the millisecond. Prints in the configured date-time pattern. */
public class DateTime implements Comparable<DateTime>, Serializable {
  private static final long serialVersionUID = 1L;
  public static final DateTime kZeroDateTime = new DateTime(0L);
  private final long millis;

  public DateTime(long millis) {
    this.millis = millis;
  }

  public static DateTime getCurrentDateTime() {
    return new DateTime(System.currentTimeMillis());
  }

  public long getTime() {
    return millis;
  }

  public boolean before(DateTime other) {
    return millis < other.millis;
  }

  @Override
  public int compareTo(DateTime other) {
    return Long.compare(millis, other.millis);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof DateTime && ((DateTime) o).millis == millis;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(millis);
  }

  @Override
  public String toString() {
    String pattern = Date.kDateTimeFormatFromProps != null ? Date.kDateTimeFormatFromProps
        : "yyyy-MM-dd HH:mm:ss";
    return new SimpleDateFormat(pattern).format(new java.util.Date(millis));
  }
}
