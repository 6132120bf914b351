package norvora.ctm.changeset.impl;

import norvora.ctm.changeset.common.impl.BaseChangeSetPreCommitActionTypeBOMInvoker;
import norvora.ctm.changeset.common.impl.PreCommitActionTypeBOMInvoker;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Base operation to apply a ChangeSet, treating every business object as
 * eligible.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class BaseChangeSetApplyOperation extends
  AbstractChangeSetApplyOperation {

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public PreCommitActionTypeBOMInvoker getPreCommitActionTypeBOMInvoker() {

    /**
     * Base implementation of the invoker to merge the pre-commit action data
     */
    // A fresh invoker on every call keeps the delete and add batches from sharing accumulated
    // data.
    return new BaseChangeSetPreCommitActionTypeBOMInvoker();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected boolean isBOEligibleForAction(
    BusinessObjectIdentifier businessObjectIdentifier,
    PreCommitActionTypeBOMInvoker invoker) throws AppException,
    InformationalException {

    // Every instruction is eligible, so each one reaches invokeApply and gets a deferred process
    // record.
    return true;

  }

}
