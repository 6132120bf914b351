package norvora.ctm.changeset.common.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The revert change set pre-commit action type BOM invoker.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class RevertChangeSetPreCommitActionTypeBOMInvoker extends
  AbstractChangeSetPreCommitActionTypeBOMInvoker {

  /**
   * The partial revert eligibility checker.
   */
 private PartialRevertEligibilityChecker mPartialRevertEligibilityChecker;

 /**
  * Sets the partial revert eligibility checker.
  * 
  * @param partialRevertEligibilityChecker
  *          The partial revert eligibility checker.
  */
 @AccessLevel(AccessLevelType.RESTRICTED)
 public void setPartialRevertEligibilityChecker(PartialRevertEligibilityChecker partialRevertEligibilityChecker) {
   // Accepted as given with no null check; a null here only surfaces later, when eligibility is
   // checked.
   mPartialRevertEligibilityChecker = partialRevertEligibilityChecker;
 }

 /*
  * (non-Javadoc)
  * @see
  * norvora.ctm.changeset.common.impl.AbstractChangeSetPreCommitActionTypeBOMInvoker
  * #isEligibleForPreCommitTypeAction
  * (norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType)
  */
 @Override
 @AccessLevel(AccessLevelType.RESTRICTED)
 protected boolean isEligibleForPreCommitTypeAction(
   BusinessObjectType businessObjectType) throws AppException,
   InformationalException {

   // Delegates entirely to the checker, so setPartialRevertEligibilityChecker must be called
   // before any eligibility check; with no checker set this line throws NullPointerException.
   return mPartialRevertEligibilityChecker.isEligibleForAction(businessObjectType);
 }

 /**
  * Obtains the partial revert eligibility checker.
  * 
  * @return The partial revert eligibility checker.
  */
 @AccessLevel(AccessLevelType.RESTRICTED)
 public PartialRevertEligibilityChecker getPartialRevertEligibilityChecker() {
   // Returns the same checker instance that was set, or null if none was set.
   return mPartialRevertEligibilityChecker;
 }
}
