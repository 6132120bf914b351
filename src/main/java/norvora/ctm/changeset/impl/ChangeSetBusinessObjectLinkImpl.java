package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.ctm.audit.internal.impl.BusinessObjectAuditDAO;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDtls;
import norvora.message.impl.CHANGESETExceptionCreator;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

@AccessLevel(AccessLevelType.RESTRICTED)
final class ChangeSetBusinessObjectLinkImpl extends
  SingleTableEntityImpl<ChangeSetBusinessObjectLinkDtls> implements
  ChangeSetBusinessObjectLink {

  @Inject
  private BusinessObjectAuditDAO businessObjectAuditDAO;

  @Inject
  private ChangeSetBusinessObjectLinkDAO changeSetBusinessObjectLinkDAO;

  @Inject
  private ChangeSetDAO changeSetDAO;

  /**
   * This method will return the action of this instance.
   *
   * @return The action of this instance.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BUSINESSOBJECTLINKACTIONEntry getAction() {
    return BUSINESSOBJECTLINKACTIONEntry.get(getDtls().action);
  }

  /**
   * This method will set the action for this instance.
   *
   * @param businessObjectLinkAction
   *          The new action.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setAction(final BUSINESSOBJECTLINKACTIONEntry businessObjectLinkAction) {
    getDtls().action = businessObjectLinkAction.getCode();
  }

  /**
   * This method will return the userName who added this Business Object.
   *
   * @return The user who added this business Object.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getAddedBy() {
    return getDtls().addedBy;
  }

  /**
   * This method will return the date when this Business Object was
   * added in changeset
   *
   * @return The addedDate for this Business Object.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Date getAddedDate() {
    return getDtls().addedDate;
  }

  /**
   * @param date
   *          The addedDate to set.
   *
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void setAddedDate(
    final Date date) {
    getDtls().addedDate = date;
  }

  /**
   * This method will return the Business Object Identifier of this instance.
   *
   * @return The boIdentifier of type {@link BusinessObjectIdentifier}.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectIdentifier getBusinessObjectIdentifier() {
    final String strBOIdentifier = getDtls().businessObjectIdentifier;
    final String boType = strBOIdentifier.substring(
      0, strBOIdentifier.indexOf("/"));
    final String boKey = strBOIdentifier.substring(
      strBOIdentifier.indexOf("/") + 1, strBOIdentifier.length());
    return BusinessObjectIdentifierFactoryImpl
      .get().createBusinessObjectIdentifier(boType, boKey);
  }

  /**
   * @param value
   *          The businessObjectIdentifier to set.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setBusinessObjectIdentifier(
    final BusinessObjectIdentifier value) {
    getDtls().businessObjectIdentifier = value.toString();
  }

  /**
   * @return
   *   the changeSet
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet getChangeSet() {
    if (0 != getDtls().changeSetID) {
      return changeSetDAO.get(getDtls().changeSetID);
    } else {
      return null;
    }
  }

  /**
   * @param changeSet
   *   the changeSet to set
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(
    final ChangeSet changeSet) {
    if (null != changeSet) {
      getDtls().changeSetID = changeSet.getID();
    }
  }

  /**
   * @param userName
   *   The user who added this business Object.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setAddedBy(
    final String userName) {
    if (!StringUtil.isNullOrEmpty(userName)) {
      getDtls().addedBy = userName;
    }
  }

  /**
   * No mandatory field validation is required.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void mandatoryFieldValidation() {
  }

  /**
   * No cross field validation is required.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void crossFieldValidation() {
  }

  /**
   * Checks whether the changeSet is Open .
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void crossEntityValidation() {

    final ChangeSet changeSet = getChangeSet();
    if (!changeSet.getStatus().getCode().equals(CHANGESETSTATUSEntry.OPEN.getCode())) {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_ADDTOCHANGESET_XRV_CHANGESET_STATUS_NOT_OPEN());
    }
  }

  /**
   * Defaults a new link to the ADD action and the current date.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setNewInstanceDefaults() {
    setAction(BUSINESSOBJECTLINKACTIONEntry.ADD);
    setAddedDate(Date.getCurrentDate());
  }

  /**
   * Inserts a new instance of this entity. This inserts an instance of the
   * ChangeSetBusinessObjectLink entity and also insert an instance of the
   * BusinessObjectAudit entity for every insert of a ChangeSetBusinessObjectLink
   * entity.
   *
   * @throws InformationalException
   *           Informational Exception.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void insert()
    throws InformationalException {
    super.insert();
    businessObjectAuditDAO.createBusinessObjectAudit(this,
      BUSINESSOBJECTLINKACTIONEntry.ADD);
  }

  /**
   * @param boIdentifier
   *   the business object to add
   * @param changeSet
   *   the change set to add it to
   * @throws InformationalException
   *
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void addBusinessObject(final BusinessObjectIdentifier boIdentifier,
    final ChangeSet changeSet)
    throws InformationalException {

    final ChangeSetBusinessObjectLink changeSetBusinessObjectLink = changeSetBusinessObjectLinkDAO
      .newInstance();

    changeSetBusinessObjectLink.setBusinessObjectIdentifier(boIdentifier);
    changeSetBusinessObjectLink.setChangeSet(changeSet);
    changeSetBusinessObjectLink.setAddedBy(TransactionInfo.getProgramUser());
    changeSetBusinessObjectLink.insert();
  }

  /**
   * Removes an instance of this entity with validation. This removes an
   * instance of the ChangeSetBusinessObjectLink entity and also inserts an
   * instance of the BusinessObjectAudit entity for every Remove of a
   * ChangeSetBusinessObjectLink entity.
   *
   * @param existingVersionNo
   * Version No.
   * @throws InformationalException
   *           Informational Exception.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void remove(final Integer existingVersionNo)
    throws InformationalException {
    super.remove(existingVersionNo);
    businessObjectAuditDAO.createBusinessObjectAudit(this,
      BUSINESSOBJECTLINKACTIONEntry.DELETE);
  }

}
