// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.exception;

/** Thrown by data access: The operation is not implemented. */
public class UnimplementedException extends AppRuntimeException {
  private static final long serialVersionUID = 1L;

  public UnimplementedException() {
    super("The operation is not implemented.");
  }

  public UnimplementedException(String message) {
    super(message);
  }
}
