// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;
import norvora.util.message.CatEntry;

/** A checked application error that carries a catalogue entry and its arguments. */
public class AppException extends Exception {
  private static final long serialVersionUID = 1L;
  private final CatEntry catEntry;
  private final List<Object> args = new ArrayList<>();

  public AppException(CatEntry catEntry) {
    this.catEntry = catEntry;
  }

  public AppException(CatEntry catEntry, Throwable cause) {
    super(cause);
    this.catEntry = catEntry;
  }

  /** Adds the next placeholder argument. */
  public AppException arg(Object value) {
    args.add(value);
    return this;
  }

  @Override
  public String getMessage() {
    return catEntry.format(args);
  }
}
