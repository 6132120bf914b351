/*
 * Concrete invoker that treats every business object type as eligible, so invoke runs the
 * registered pre-commit modules for each type that has accumulated action data.
 */
package norvora.ctm.changeset.common.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.RESTRICTED)
public class BaseChangeSetPreCommitActionTypeBOMInvoker
  extends AbstractChangeSetPreCommitActionTypeBOMInvoker {

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  protected boolean isEligibleForPreCommitTypeAction(
    BusinessObjectType businessObjectType)
    throws AppException, InformationalException {
    return true;
  }


}
