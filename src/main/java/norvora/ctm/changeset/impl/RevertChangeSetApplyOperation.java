/*
 * Supplies the revert-specific pre-commit invoker used when a change set is applied, and filters
 * business objects through it. getPreCommitActionTypeBOMInvoker builds a partial-revert
 * eligibility checker for the current change set, runs its determination and stores it on the
 * invoker. isBOEligibleForAction later reads that same checker back from the invoker to decide
 * each business object. The invoker passed to it must therefore be one built by this class.
 */
package norvora.ctm.changeset.impl;

import norvora.ctm.changeset.common.impl.PartialRevertEligibilityChecker;
import norvora.ctm.changeset.common.impl.PreCommitActionTypeBOMInvoker;
import norvora.ctm.changeset.common.impl.RevertChangeSetPreCommitActionTypeBOMInvoker;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This class is responsible for instantiate pre-commit handler for Revert
 * Change Set BO operations.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class RevertChangeSetApplyOperation
  extends AbstractChangeSetApplyOperation {

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public PreCommitActionTypeBOMInvoker getPreCommitActionTypeBOMInvoker()
    throws AppException, InformationalException {
    PartialRevertEligibilityChecker partialRevertEligibilityChecker = new PartialRevertEligibilityChecker(
      getChangeSet());
    // Runs the determination before the checker is attached, so later queries in
    // isBOEligibleForAction use a checker that has already been evaluated.
    partialRevertEligibilityChecker.determineEligibility();

    RevertChangeSetPreCommitActionTypeBOMInvoker preCommitActionTypeBOMInvoker = new RevertChangeSetPreCommitActionTypeBOMInvoker();
    preCommitActionTypeBOMInvoker.setChangeSet(getChangeSet());
    preCommitActionTypeBOMInvoker.setPartialRevertEligibilityChecker(partialRevertEligibilityChecker);
    return preCommitActionTypeBOMInvoker;
  }

  /**
   * Verifies whether the business object identifier is eligible for the
   * performed action.
   * 
   * @param businessObjectIdentifier
   * @param invoker
   * @return <code>true</code> if businessObjectIdentifier is eligible for the
   * performed action, <code>false</code> otherwise.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected boolean isBOEligibleForAction(
    BusinessObjectIdentifier businessObjectIdentifier,
    PreCommitActionTypeBOMInvoker invoker) {
    // The cast expects the invoker built above; any other invoker type throws ClassCastException.
    RevertChangeSetPreCommitActionTypeBOMInvoker revertPreCommitInvoker = (RevertChangeSetPreCommitActionTypeBOMInvoker) invoker;
    PartialRevertEligibilityChecker partialRevertEligibilityChecker = revertPreCommitInvoker.getPartialRevertEligibilityChecker();

    // Eligibility depends on the business object type alone, not on the specific identifier.
    return partialRevertEligibilityChecker.isEligibleForAction(businessObjectIdentifier.getBusinessObjectType());
  }
}
