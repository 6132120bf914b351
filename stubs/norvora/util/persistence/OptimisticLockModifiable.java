// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

/** An entity modified only when the caller holds its current version. */
public interface OptimisticLockModifiable {
  void modify(Integer versionNo) throws InformationalException;
}
