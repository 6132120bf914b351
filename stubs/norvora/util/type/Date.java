// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;

/** A calendar date, held as the millisecond at its local midnight. */
public class Date implements Comparable<Date>, Serializable {
  private static final long serialVersionUID = 1L;
  public static final Date kZeroDate = new Date(0L);
  /** The date-time pattern set by norvora.util.datetime.format, or null for the default. */
  public static String kDateTimeFormatFromProps =
      norvora.util.resources.Configuration.getProperty("norvora.util.datetime.format");
  private final long millis;

  public Date(long millis) {
    this.millis = millis;
  }

  public static Date getCurrentDate() {
    return new Date(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
  }

  public long getTime() {
    return millis;
  }

  @Override
  public int compareTo(Date other) {
    return Long.compare(millis, other.millis);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Date && ((Date) o).millis == millis;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(millis);
  }

  @Override
  public String toString() {
    return new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
  }
}
