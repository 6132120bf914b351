/*
 * Entity behind a business object audit record, keeping every value in a BusinessObjectAuditDtls
 * struct reached through getDtls. The action is stored as its code-table code and rebuilt into an
 * entry on read. The link is stored as an ID and fetched through the injected link DAO on each
 * read. New instances get the current date and the program user from TransactionInfo, and all
 * three validation hooks do nothing.
 */
package norvora.ctm.audit.internal.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLink;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLinkDAO;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

/**
 * This is a BusinessObjectAudit entity.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
final class BusinessObjectAuditImpl extends
  SingleTableEntityImpl<BusinessObjectAuditDtls> implements BusinessObjectAudit{
  // ___________________________________________________________________________
  // Dependencies

  @Inject
  private ChangeSetBusinessObjectLinkDAO changeSetBusinessObjectLinkDAO;

  // ___________________________________________________________________________
  // Accessor methods

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BUSINESSOBJECTLINKACTIONEntry getAction() {

    // Rebuilds the entry from the stored code on every call.
    return BUSINESSOBJECTLINKACTIONEntry.get(getDtls().action);
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setAction(BUSINESSOBJECTLINKACTIONEntry businessObjectLinkAction) {

    // Stores only the code; a null action throws NullPointerException here.
    getDtls().action = businessObjectLinkAction.getCode();
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getActionBy() {

    // Filled in setNewInstanceDefaults rather than through the interface.
    return getDtls().actionBy;
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Date getActionDate() {

    return getDtls().actionDate;
  }

  /**
   * Sets the actionDate field
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void setActionDate(Date actionDate) {

    // Used by setNewInstanceDefaults to stamp the creation date.
    getDtls().actionDate = actionDate;
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSetBusinessObjectLink getChangeSetBusinessObjectLink() {

    ChangeSetBusinessObjectLink changeSetBusinessObjectLinkInstance = null;

    // A zero ID means no link was set, so null is returned without a DAO lookup; otherwise each
    // call asks the DAO for the link.
    if (0L != getDtls().changeSetBusinessObjectLinkID) {
      changeSetBusinessObjectLinkInstance =
        changeSetBusinessObjectLinkDAO
          .get(getDtls().changeSetBusinessObjectLinkID);
    }

    return changeSetBusinessObjectLinkInstance;
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSetBusinessObjectLink(
    ChangeSetBusinessObjectLink changeSetBusinessObjectLink) {

    // A null link is ignored, so any ID already stored stays.
    if (null != changeSetBusinessObjectLink) {
      getDtls().changeSetBusinessObjectLinkID =
        changeSetBusinessObjectLink.getID();
    }
  }

  //___________________________________________________________________________
  // Internal methods

  /** {@inheritDoc} */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void crossFieldValidation() {

    // Do not perform any cross-field validations.
  }

  /** {@inheritDoc} */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void crossEntityValidation() {

    // Do not perform any cross-entity-field validations
  }

  /** {@inheritDoc} */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void mandatoryFieldValidation() {

    // Do not perform any mandatory validations
  }

  /** {@inheritDoc} */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setNewInstanceDefaults() {
    // Set the date to today and set the user field to the one provided by
    // TransactionInfo.
    setActionDate(Date.getCurrentDate());
    // The user is written straight into the details because there is no setter for it.
    getDtls().actionBy = TransactionInfo.getProgramUser();
  }

}
