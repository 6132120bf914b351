// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Starts named processes that run after the current transaction commits. */
public interface DeferredProcessing {
  void startProcess(String processName, long data) throws AppException, InformationalException;
}
