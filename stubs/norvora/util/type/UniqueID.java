// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

import norvora.util.dataaccess.DataAccess;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Unique IDs from the database's key sequence. */
public final class UniqueID {
  private UniqueID() {
  }

  /** A new ID, unique across every key set. */
  public static long nextUniqueID(String keySet) throws AppException, InformationalException {
    return DataAccess.nextValue();
  }
}
