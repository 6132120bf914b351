/*
 * Contract for collecting business object action data during a change set and then running
 * pre-commit modules over it. setChangeSet supplies the change set,
 * accumulateBusinessObjectActionData is called for each business object and action, and invoke
 * processes whatever was collected.
 */
package norvora.ctm.changeset.common.impl;

import norvora.ctm.changeset.impl.ChangeSet;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;

@AccessLevel(AccessLevelType.RESTRICTED)
public interface PreCommitActionTypeBOMInvoker {

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(ChangeSet changeSet);

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void accumulateBusinessObjectActionData(
    BusinessObjectIdentifier businessObjectIdentifier, String action,
    Document businessObjectDocument)
    throws AppException, InformationalException;

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void invoke() throws AppException, InformationalException;
}
