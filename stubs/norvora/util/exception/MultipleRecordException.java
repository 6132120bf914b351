// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.exception;

/** Thrown by data access: More than one record was found. */
public class MultipleRecordException extends AppRuntimeException {
  private static final long serialVersionUID = 1L;

  public MultipleRecordException() {
    super("More than one record was found.");
  }

  public MultipleRecordException(String message) {
    super(message);
  }
}
