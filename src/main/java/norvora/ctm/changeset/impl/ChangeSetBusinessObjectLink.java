package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockRemovable;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * ChangeSetBusinessObjectLink Interface.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(ChangeSetBusinessObjectLinkImpl.class)
public interface ChangeSetBusinessObjectLink extends Insertable,
  ChangeSetBusinessObjectLinkAccessor, OptimisticLockRemovable {

  /**
   * Adds a business object to a ChangeSet.
   *
   * @param businessObjectIdentifier
   *          A business object identifier
   * @param changeSet
   *          The instance of the ChangeSet
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void addBusinessObject(
    BusinessObjectIdentifier businessObjectIdentifier, ChangeSet changeSet)
    throws InformationalException;

  /**
   * Sets the action constant for the Business object
   *
   * @param action
   *          constants
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setAction(BUSINESSOBJECTLINKACTIONEntry action);

  /**
   * Sets the business object identifier
   *
   * @param bOID
   *          Business Object Identifier
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setBusinessObjectIdentifier(
    BusinessObjectIdentifier bOID);

  /**
   * Sets the change set
   *
   * @param changeSet
   *          The instance of the ChangeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(ChangeSet changeSet);

  /**
   * Sets the user that added the business object to the ChangeSet
   *
   * @param addedBy
   *          Person that added the business object
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setAddedBy(String addedBy);
}
