// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence;

import java.util.ArrayList;
import java.util.List;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Gathers the validation errors of this thread's transaction and raises them together. */
public final class ValidationHelper {
  private static final ThreadLocal<List<String>> errors = ThreadLocal.withInitial(ArrayList::new);

  private ValidationHelper() {
  }

  public static void addValidationError(AppException error) {
    errors.get().add(error.getMessage());
  }

  /** Throws one InformationalException with every error added so far, then forgets them. */
  public static void failIfErrorsExist() throws InformationalException {
    List<String> held = errors.get();
    if (!held.isEmpty()) {
      InformationalException e = new InformationalException(held);
      held.clear();
      throw e;
    }
  }

  /** Forgets the errors; called when a transaction ends. */
  public static void clear() {
    errors.get().clear();
  }
}
