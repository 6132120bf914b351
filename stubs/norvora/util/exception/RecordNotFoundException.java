// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.exception;

/** Thrown by data access: No record was found. */
public class RecordNotFoundException extends AppRuntimeException {
  private static final long serialVersionUID = 1L;

  public RecordNotFoundException() {
    super("No record was found.");
  }

  public RecordNotFoundException(String message) {
    super(message);
  }
}
