// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.exception;

import norvora.util.message.CatEntry;

/** An unchecked application error. */
public class AppRuntimeException extends RuntimeException {
  private static final long serialVersionUID = 1L;

  public AppRuntimeException(Throwable cause) {
    super(cause instanceof AppException ? cause.getMessage() : String.valueOf(cause), cause);
  }

  public AppRuntimeException(CatEntry catEntry, Throwable cause) {
    super(new AppException(catEntry).getMessage(), cause);
  }

  protected AppRuntimeException(String message) {
    super(message);
  }
}
