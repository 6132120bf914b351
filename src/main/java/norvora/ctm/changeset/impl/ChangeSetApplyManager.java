package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Provides access to apply a ChangeSet.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(ChangeSetApplyManagerImpl.class)
interface ChangeSetApplyManager {

  /**
   * Apply the ChangeSet and returns the revert ChangeSet if
   * isRevertChangeSetCreated is true
   *
   * @param changeSet
   * @param isRevertChangeSetCreated
   * @return The instance of revert Change Set
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet apply(ChangeSet changeSet,
    Boolean isRevertChangeSetCreated) throws AppException,
    InformationalException;
}
