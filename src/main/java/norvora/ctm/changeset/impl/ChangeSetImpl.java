/*
 * Persistent change-set entity that keeps its fields in a ChangeSetDtls row and drives the
 * change-set lifecycle. Insert opens the change set, release stores an XML snapshot as a released
 * change set, transport and download ship it, apply applies it, and cancel marks it cancelled.
 * Each of these saves the row first and then writes an audit transition through changeSetAuditDAO;
 * transport, download and apply also write history rows. Validation errors are gathered through
 * ValidationHelper and thrown by failIfErrorsExist before anything is persisted. Access checks
 * walk the business objects linked to the change set, and the listing methods use the
 * informational registry to browse registered types and objects.
 */
package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.codetable.CHANGESETSOURCE;
import norvora.codetable.CHANGESETSTATUS;
import norvora.codetable.impl.CHANGESETAUDITTRANSITIONEntry;
import norvora.codetable.impl.CHANGESETSOURCEEntry;
import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.codetable.impl.TRANSPORTTYPEEntry;
import norvora.core.impl.EnvVars;
import norvora.ctm.audit.internal.impl.ChangeSetAuditDAO;
import norvora.ctm.changeset.externalise.impl.ExternaliseChangeSetContent;
import norvora.ctm.changeset.externalise.impl.XMLConverter;
import norvora.ctm.changesethistory.impl.ChangeSetApplyHistoryDAO;
import norvora.ctm.changesethistory.impl.ChangeSetTransportHistoryDAO;
import norvora.ctm.facade.struct.BusinessObjectInformationDetails;
import norvora.ctm.facade.struct.BusinessObjectInformationDetailsList;
import norvora.ctm.facade.struct.BusinessObjectTypeDetails;
import norvora.ctm.facade.struct.BusinessObjectTypeDetailsList;
import norvora.ctm.internal.registry.impl.AuthorisationBOMRegistry;
import norvora.ctm.internal.registry.impl.InformationalBOMRegistry;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDetails;
import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.message.WSRESPONSES;
import norvora.message.impl.CHANGESETExceptionCreator;
import norvora.util.ctm.bom.AuthorisationBOM;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;
import norvora.util.type.ValueList;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Getters and setters read and write the details struct held by SingleTableEntityImpl; status and
 * system source are stored as codes and are wrapped in code-table entries when read.
 */
@AccessLevel (AccessLevelType.RESTRICTED)
public final class ChangeSetImpl extends SingleTableEntityImpl<ChangeSetDtls>
    implements ChangeSet {

  @Inject
  private ChangeSetBusinessObjectLinkDAO changeSetBusinessObjectLinkDAO;

  // Used by addBusinessObjectToChangeSet to create links, and overwritten in
  // removeBusinessObjectFromAChangeSet with the link read back by ID, so its content depends on
  // which of the two ran last.
  @Inject
  private ChangeSetBusinessObjectLink changeSetBusinessObjectLink;

  @Inject
  private ChangeSetAuditDAO changeSetAuditDAO;

  @Inject
  private ChangeSetDAO changeSetDAO;

  @Inject
  private ChangeSetTransportHistoryDAO changeSetTransportHistoryDAO;

  @Inject
  private ChangeSetTransportManager changeSetTransportManager;

  @Inject
  private ChangeSetApplyManager changeSetApplyManager;

  @Inject
  private ExternaliseChangeSetContent externaliseChangeSetContent;

  @Inject
  private ReleasedChangeSetDAO releasedChangeSetDAO;

  @Inject
  private ChangeSetApplyHistoryDAO changeSetApplyHistoryDAO;

  @Inject
  private XMLConverter xmlConverter;

  @Inject
  private InformationalBOMRegistry informationalBOMRegistry;

  @Inject
  private AuthorisationBOMRegistry authorisationBOMRegistry;

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public String getAssociatedWith() {

    return this.getDtls().associatedWith;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public String getComments() {

    return this.getDtls().comments;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public String getCreatedBy() {

    return this.getDtls().createdBy;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public DateTime getCreationDate() {

    return this.getDtls().creationDate;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public String getDeletedBy() {

    return this.getDtls().deletedBy;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public DateTime getDeletedDate() {

    return this.getDtls().deletionDate;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public int getHashCode() {

    // Always returns 0, whatever the field values are.
    return 0;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public String getName() {

    return this.getDtls().changeSetName;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public String getReleasedBy() {

    return this.getDtls().releasedBy;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public DateTime getReleasedDate() {

    return this.getDtls().releasedDate;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public String getRemoteSystemName() {

    return this.getDtls().remoteSystemName;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public String getRemoteSystemURL() {

    return this.getDtls().remoteSystemURL;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public CHANGESETSOURCEEntry getSystemSource() {

    // Converts the stored source code back into its code-table entry on every call; the same
    // pattern is used by getStatus.
    return CHANGESETSOURCEEntry.get(this.getDtls().systemSource);
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public CHANGESETSTATUSEntry getStatus() {

    return CHANGESETSTATUSEntry.get(this.getDtls().status);
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setName(final String name) {

    this.getDtls().changeSetName = name;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setCreatedBy(final String createdBy) {

    this.getDtls().createdBy = createdBy;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setCreationDate(final DateTime creationDate) {

    this.getDtls().creationDate = creationDate;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setReleasedBy(final String releasedBy) {

    this.getDtls().releasedBy = releasedBy;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setReleasedDate(final DateTime releasedDate) {

    this.getDtls().releasedDate = releasedDate;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setStatus(final CHANGESETSTATUSEntry status) {

    // Only the code is stored, so a null entry fails with a NullPointerException at getCode.
    this.getDtls().status = status.getCode();
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setSource(final CHANGESETSOURCEEntry source) {

    this.getDtls().systemSource = source.getCode();
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setRemoteSystemName(final String remoteSystemName) {

    this.getDtls().remoteSystemName = remoteSystemName;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setRemoteSystemURL(final String remoteSystemURL) {

    this.getDtls().remoteSystemURL = remoteSystemURL;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setAssociatedChangeSet(final String associatedChangeSetName) {

    this.getDtls().associatedWith = associatedChangeSetName;

  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void setComments(final String comments) {

    this.getDtls().comments = comments;
  }

  /**
   * {@inheritDoc}
   */

  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void insert() throws InformationalException {

    // The row does not exist yet, so any change set already stored under this name is a conflict.
    ChangeSet changeSet =
      changeSetDAO.readByName(this.getDtls().changeSetName);
    if (null != changeSet) {
      ValidationHelper.addValidationError(
        CHANGESETExceptionCreator.ERR_CHANGESETNAME_XRV_ALREADY_PRESENT(
          this.getName()));

    }

    // Throws before super.insert, so a duplicate name leaves no row and no OPEN audit record.
    ValidationHelper.failIfErrorsExist();
    super.insert();

    // The audit is written after the insert so it refers to the stored row.
    changeSetAuditDAO.createChangeSetAudit(this,
      CHANGESETAUDITTRANSITIONEntry.OPEN);
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void modify(final Integer version) throws InformationalException {

    // Cancelled change sets are rejected here; cancel itself therefore saves through super.modify
    // instead of this method.
    if (CHANGESETSTATUSEntry.CANCELLED.getCode()
      .equals(this.getStatus().getCode())) {
      ValidationHelper.addValidationError(CHANGESETExceptionCreator.
        ERR_MODIFYCHANGESET_FV_NO_MODIFY_RECORD_CANCELLED());
    }

    ChangeSet changeSet =
      changeSetDAO.readByName(this.getDtls().changeSetName);
    // A match is only a conflict when it is a different row; re-saving a change set under its own
    // unchanged name finds itself and passes.
    if (null != changeSet
      && (changeSet.getID() != this.getDtls().changeSetID)) {
      ValidationHelper.addValidationError(CHANGESETExceptionCreator.
        ERR_CHANGESETNAME_XRV_ALREADY_PRESENT(this.getName()));

    }

    ValidationHelper.failIfErrorsExist();
    super.modify(version);

  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void addBusinessObjectToChangeSet(
    final Set<BusinessObjectIdentifier> boIdentifierSet)
    throws AppException, InformationalException {

    // Objects that are already linked are counted and their names collected, while unlinked ones
    // are linked at once inside the loop, before any error for the already-linked ones is raised.
    StringBuffer businessObjectName = new StringBuffer();
    int businessObjectCount = 0;
    ChangeSetBusinessObjectLink changeSetBusinessObject;

    for (BusinessObjectIdentifier boIdentifier : boIdentifierSet) {

      changeSetBusinessObject =
        changeSetBusinessObjectLinkDAO.readByChangeSetIDAndBusinessObjectID(
          this, boIdentifier);
      if (null != changeSetBusinessObject) {
        businessObjectCount++;
        // Appends the object's display name from the informational module plus a comma. For
        // example, with A already linked as "Rule1" and B new, B is linked and the buffer holds
        // "Rule1," with a count of 1.
        businessObjectName.append(
          informationalBOMRegistry
            .getRegisteredBusinessObjectModule(
              boIdentifier.getBusinessObjectType())
            .getBusinessObjectInformation(boIdentifier).getName())
          .append(",");
        continue;
      }
      changeSetBusinessObjectLink.addBusinessObject(boIdentifier, this);
    }

    // The singular and plural messages take the change set name and the object names in opposite
    // argument orders.
    if (1 == businessObjectCount) {
      ValidationHelper.addValidationError(CHANGESETExceptionCreator
        .ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_PRESENT(
          getBusinessObjectNames(businessObjectName), this.getName()));
    } else if (1 < businessObjectCount) {
      ValidationHelper.addValidationError(CHANGESETExceptionCreator
        .ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECTS_PRESENT(this.getName(),
          getBusinessObjectNames(businessObjectName)));
    }

    ValidationHelper.failIfErrorsExist();
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public ChangeSet cloneChangeSet()
    throws AppException, InformationalException {

    // The read-only check (false) means read permission on each linked object is enough to clone.
    this.checkReadWriteAccessForAChangeSet(this.getID(), false);

    // The error is not thrown here; it surfaces at the failIfErrorsExist inside the new change
    // set's insert, before that row is written.
    if (!CHANGESETSTATUSEntry.RELEASED.getCode()
      .equals(this.getStatus().getCode())) {
      ValidationHelper.addValidationError(CHANGESETExceptionCreator.
        ERR_CLONECHANGESET_XRV_RELEASED_CHANGESET_CAN_BE_CLONED());
    }

    ChangeSet changeSet = changeSetDAO.newInstance();
    changeSet.setName(this.getName());
    changeSet.setComments(this.getComments());
    changeSet.insert();

    // Each link is copied with its identifier, action and addedBy, but points to the new change
    // set; the copy gets a fresh insert rather than reusing the source link.
    Set<ChangeSetBusinessObjectLink> changeSetBusinessObjectLinkSet =
      changeSetBusinessObjectLinkDAO.searchByChangeSet(this);

    for (ChangeSetBusinessObjectLink chSetBusinessObjectLink : changeSetBusinessObjectLinkSet) {

      ChangeSetBusinessObjectLink chSetBOLink =
        changeSetBusinessObjectLinkDAO.newInstance();
      chSetBOLink.setBusinessObjectIdentifier(
        chSetBusinessObjectLink.getBusinessObjectIdentifier());
      chSetBOLink.setAction(chSetBusinessObjectLink.getAction());
      chSetBOLink.setChangeSet(changeSet);
      chSetBOLink.setAddedBy(chSetBusinessObjectLink.getAddedBy());
      chSetBOLink.insert();
    }

    return changeSet;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void transport(final String targetSystemName)
    throws AppException, InformationalException {

    // The landscape is validated before the access check and the transport, so an unconfigured
    // landscape stops the call before anything is sent.
    validateChangeSet();
    this.checkReadWriteAccessForAChangeSet(this.getID(), false);

    final boolean transportResponse =
      changeSetTransportManager.transport(this, targetSystemName);

    // Only a successful transport gets an audit and history row; a false result throws
    // ERR_TRANSPORT and records nothing.
    if (transportResponse) {

      changeSetAuditDAO.createChangeSetAudit(this,
        CHANGESETAUDITTRANSITIONEntry.TRANSPORT);
      // The source system recorded in the history is the configured system name, or the LOCAL
      // source entry's string when that property is empty or unset.
      if (!StringUtil.isNullOrEmpty(
        Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME))) {
        changeSetTransportHistoryDAO.createChangeSetTransportHistory(this,
          TRANSPORTTYPEEntry.AUTOMATIC,
          Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME),
          targetSystemName);
      } else {
        changeSetTransportHistoryDAO.createChangeSetTransportHistory(this,
          TRANSPORTTYPEEntry.AUTOMATIC, CHANGESETSOURCEEntry.LOCAL.toString(),
          targetSystemName);
      }
    } else {
      throw new AppException(WSRESPONSES.ERR_TRANSPORT);
    }

  }

  /**
   *
   * Validate change set
   *
   * @throws AppException
   * @throws InformationalException
   *
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  private void validateChangeSet()
    throws AppException, InformationalException {

    // A configured value of nolandscape adds ERR_NO_LANDSCAPE, which failIfErrorsExist then
    // throws.
    final String landscapeName =
      Configuration.getProperty("norvora.ctm.landscape.name");
    if (landscapeName.equals("nolandscape")) {
      ValidationHelper.addValidationError(
        CHANGESETExceptionCreator.ERR_NO_LANDSCAPE());
    }

    ValidationHelper.failIfErrorsExist();
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public String downloadChangeSet(boolean enCryptedIndicator)
  throws AppException, InformationalException {

    // Only read access is required for a manual export; the flag is passed through to choose
    // whether the exported string is encrypted.
    this.checkReadWriteAccessForAChangeSet(this.getID(), false);
    final String chSetDocumentStr =
        changeSetTransportManager.getChangeSetForManualTransport(this, enCryptedIndicator);
    // A manual export records this system as both source and target, or the LOCAL entry's string
    // for both when no system name is configured.
    if (!StringUtil.isNullOrEmpty(
        Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME))) {
      changeSetTransportHistoryDAO.createChangeSetTransportHistory(this,
        TRANSPORTTYPEEntry.MANUAL_EXPORT,
        Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME),
        Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME));
    } else {
      changeSetTransportHistoryDAO.createChangeSetTransportHistory(this,
        TRANSPORTTYPEEntry.MANUAL_EXPORT,
        CHANGESETSOURCEEntry.LOCAL.toString(),
        CHANGESETSOURCEEntry.LOCAL.toString());
    }

    return chSetDocumentStr;
  }

  /**
   *
   * {@inheritDoc}
   *
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void release(final int versionNo)
    throws AppException, InformationalException {

    // The status and release fields are set directly on the details and saved through this.modify,
    // so the cancelled-record and duplicate-name checks still apply to a release.
    this.checkReadWriteAccessForAChangeSet(this.getID(), false);
    // update change set status
    this.getDtls().status = CHANGESETSTATUS.RELEASED;
    this.getDtls().releasedBy = TransactionInfo.getProgramUser();
    this.getDtls().releasedDate = TransactionInfo.getSystemDateTime();
    this.modify(versionNo);
    // The RELEASE audit and the snapshot are produced only after the modify succeeds, so a
    // rejected release stores no document.
    changeSetAuditDAO.createChangeSetAudit(this,
      CHANGESETAUDITTRANSITIONEntry.RELEASE);
    // Create document
    Document changeSetDoc =
      externaliseChangeSetContent.createChangeSetXMLDocument(this, false,
        null);
    // The XML document built from this change set is stored as a string in a new released change
    // set linked to this one.
    String xml = xmlConverter.convertXMLDocumentToString(changeSetDoc);
    // create released change set
    ReleasedChangeSet releasedChangeSet =
      releasedChangeSetDAO.newInstance();
    releasedChangeSet.setChangeSet(this);
    releasedChangeSet.setChangeSetContents(xml);
    releasedChangeSet.insert();
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void cancel(final int versionNo) throws InformationalException {

    // A change set that is already cancelled cannot be cancelled again.
    if (CHANGESETSTATUSEntry.CANCELLED.getCode()
      .equals(this.getStatus().getCode())) {
      ValidationHelper.addValidationError(CHANGESETExceptionCreator.
        ERR_DELETECHANGESET_FV_CHANGESET_IS_CANCELLED());
    }
    ValidationHelper.failIfErrorsExist();
    setStatus(CHANGESETSTATUSEntry.CANCELLED);
    this.getDtls().deletedBy = TransactionInfo.getProgramUser();
    this.getDtls().deletionDate = TransactionInfo.getSystemDateTime();
    // Calls super.modify because the status is now CANCELLED and this.modify would reject the
    // record; this also skips the name check.
    super.modify(versionNo);

    changeSetAuditDAO.createChangeSetAudit(this,
      CHANGESETAUDITTRANSITIONEntry.CANCEL);
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void apply(Boolean isRevertChangeSetCreated, final int versionNo)
    throws AppException, InformationalException {

    // Apply requires both read and write permission (true) on every linked object.
    this.checkReadWriteAccessForAChangeSet(this.getID(), true);

    // A change set that is itself a revert (its name contains kRevertSuffix) or is already
    // associated with another change set never gets a new revert change set.
    if ((this.getDtls().changeSetName)
      .contains(ChangeSetConstants.kRevertSuffix)
      || !StringUtil.isNullOrEmpty(this.getDtls().associatedWith)) {

      isRevertChangeSetCreated = Boolean.FALSE;
    }

    final ChangeSet revertChangeSet = changeSetApplyManager
      .apply(this, isRevertChangeSetCreated);

    if (isRevertChangeSetCreated) {
      if (null != revertChangeSet) {
        // Storing the revert's name in associatedWith makes any later apply of this change set
        // skip revert creation through the check above.
        this.getDtls().associatedWith = revertChangeSet.getName();
        // Modify the change set that was applied with the
        // associated change set name
        this.modify(versionNo);
      }
    }

    // The audit and apply history are written whether or not a revert was created, using the
    // remote system name held in this row.
    changeSetAuditDAO.createChangeSetAudit(this,
      CHANGESETAUDITTRANSITIONEntry.APPLY);
    changeSetApplyHistoryDAO.createChangeSetApplyHistory(this,
      this.getRemoteSystemName());

  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public void removeBusinessObjectFromAChangeSet(
    final Set<BusinessObjectIdentifier> boIdentifierSet)
    throws AppException, InformationalException {

    // Names of released objects are collected as identifier and name pairs, each followed by a
    // comma.
    StringBuffer businessObjectName = new StringBuffer();

    int businessObjectCount = 0;

    ChangeSetBusinessObjectLink changeSetBusinessObject;

    // Write access is checked against the whole change set before the requested set is examined.
    this.checkReadWriteAccessForAChangeSet(this.getID(), true);

    // An empty selection fails immediately instead of passing silently through the loop.
    if (0 == boIdentifierSet.size()) {
      ValidationHelper.addValidationError(CHANGESETExceptionCreator
        .ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED());
      ValidationHelper.failIfErrorsExist();
    }

    for (BusinessObjectIdentifier boIdentifier : boIdentifierSet) {

      changeSetBusinessObject =
        changeSetBusinessObjectLinkDAO.readByChangeSetIDAndBusinessObjectID(
          this, boIdentifier);
      // Identifiers with no link in this change set are skipped without any error.
      if (null != changeSetBusinessObject) {
        // Links in a released change set are never removed. For example, identifier X with the
        // name N adds "X,N," to the buffer, which is later trimmed to "X,N".
        if (this.getStatus().getCode()
          .equals(CHANGESETSTATUSEntry.RELEASED.getCode())) {

          businessObjectCount++;
          businessObjectName.append(boIdentifier.toString()).append(",");
          businessObjectName
            .append(
              informationalBOMRegistry
                .getRegisteredBusinessObjectModule(
                  boIdentifier.getBusinessObjectType())
                .getBusinessObjectInformation(boIdentifier).getName())
            .append(",");

        } else {
          // The link is re-read by ID so that remove gets its current version number.
          changeSetBusinessObjectLink = changeSetBusinessObjectLinkDAO
            .get(changeSetBusinessObject.getID());
          changeSetBusinessObjectLink
            .remove(changeSetBusinessObjectLink.getVersionNo());
        }
      }

    }
    // As in add, the single-object and multi-object messages take their arguments in opposite
    // orders.
    if (1 == businessObjectCount) {
      ValidationHelper.addValidationError(CHANGESETExceptionCreator
        .ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_CAN_NOT_BE_REMOVED(
          getBusinessObjectNames(businessObjectName), this.getName()));
    } else if (1 < businessObjectCount) {
      ValidationHelper.addValidationError(CHANGESETExceptionCreator
        .ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECTS_CAN_NOT_BE_REMOVED(
          this.getName(), getBusinessObjectNames(businessObjectName)));
    }
    ValidationHelper.failIfErrorsExist();

  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  public void mandatoryFieldValidation() {

  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  public void crossFieldValidation() {

  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  public void crossEntityValidation() {

  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  public void setNewInstanceDefaults() {

    // New change sets start OPEN with a LOCAL source, stamped with the current time and the
    // program user.
    this.getDtls().creationDate = DateTime.getCurrentDateTime();
    this.getDtls().createdBy = TransactionInfo.getProgramUser();
    this.getDtls().status = CHANGESETSTATUS.OPEN;
    this.getDtls().systemSource = CHANGESETSOURCE.LOCAL;
  }

  /**
   * Returns the collected business object names without the trailing comma.
   *
   * @param businessObjectsName comma separated names ending with a comma
   * @return the names without the trailing comma
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  private String getBusinessObjectNames(
    final StringBuffer businessObjectsName) {

    // Drops the last character, which is the trailing comma, so "A,B," becomes "A,B"; callers only
    // invoke it after at least one name has been appended.
    return businessObjectsName.toString().substring(0,
      businessObjectsName.toString().length() - 1);

  }

  /**
   * This method for check whether the user has read and write access to the
   * change set
   *
   * @param changeSetID
   * @param writeCheckIndicator
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  protected void checkReadWriteAccessForAChangeSet(final long changeSetID,
    boolean writeCheckIndicator)
    throws AppException, InformationalException {

    Set<ChangeSetBusinessObjectLink> businessObjSet;
    ChangeSetBusinessObjectLink changeSetBusinessObjLinkObj;

    // The change set is reloaded by ID, and its links are searched from that copy rather than from
    // this instance.
    final ChangeSet changeSet = changeSetDAO.get(changeSetID);

    businessObjSet =
      changeSetBusinessObjectLinkDAO.searchByChangeSet(changeSet);

    final Iterator<ChangeSetBusinessObjectLink> iterator =
      businessObjSet.iterator();

    // The result starts as false and is only set inside the loops over authorisation modules; a
    // change set with no links adds no error.
    boolean result = false;

    while (iterator.hasNext()) {
      changeSetBusinessObjLinkObj = iterator.next();

      final BusinessObjectIdentifier boIdentifier =
        changeSetBusinessObjLinkObj.getBusinessObjectIdentifier();

      // Every authorisation module registered for the object's type is consulted.
      final Set<AuthorisationBOM> authorisationBOMSet =
        authorisationBOMRegistry.getRegisteredBusinessObjectModule(
          boIdentifier.getBusinessObjectType());
      // Read mode requires every module to authorise a read; the first refusal ends the inner loop
      // with result false.
      if (!writeCheckIndicator) {

        for (final Iterator<AuthorisationBOM> authorisationBOMIterator =
          authorisationBOMSet.iterator(); authorisationBOMIterator.hasNext();) {
          final AuthorisationBOM authoriseBOM =
            authorisationBOMIterator.next();

          result = authoriseBOM.isUserAuthorizedToRead(boIdentifier);
          if (!result) {
            break;

          }
        }

      } else {

        // Write mode requires each module to authorise both read and write; the && skips the write
        // check once the read check has failed.
        for (final AuthorisationBOM authoriseBOM : authorisationBOMSet) {
          result = authoriseBOM.isUserAuthorizedToRead(boIdentifier);
          result = result &&
            authoriseBOM.isUserAuthorizedToWrite(boIdentifier);
          if (!result) {
            break;
          }
        }
      }
      if (!result) {
        ValidationHelper.addValidationError(
          CHANGESETExceptionCreator.ERR_SECURITY_CHECK_FAILED());

      }
      // Fails inside the loop, so the first unauthorised object stops the scan and later objects
      // are not checked.
      ValidationHelper.failIfErrorsExist();
    }

  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public BusinessObjectTypeDetailsList listAvailableBusinessObjectTypes()
    throws AppException, InformationalException {

    // Each registered type becomes an entry holding its type name and a key built from get() and
    // the name; for example, "T1" and "Rule" give "T1/Rule".
    final Set<BusinessObjectType> set =
      informationalBOMRegistry.getAllRegisteredBusinessObjectTypes();

    final Iterator<BusinessObjectType> iter = set.iterator();
    final BusinessObjectTypeDetailsList businessObjectTypesList =
      new BusinessObjectTypeDetailsList();

    while (iter.hasNext()) {
      final BusinessObjectType bOType = iter.next();
      final BusinessObjectTypeDetails bOTypeDetails =
        new BusinessObjectTypeDetails();
      final String bOTypeName = bOType.getTypeName();
      bOTypeDetails.businessObjectTypeName = bOTypeName;
      bOTypeDetails.businessObjectType =
        bOType.get() + "/" + bOTypeName;
      businessObjectTypesList.typeDetails.addRef(bOTypeDetails);
    }

    // The result is returned sorted by type name through doSort.
    return doSort(businessObjectTypesList);
  }

  /**
   * This Method used to sort the business object type details list.
   *
   *
   * @param businessObjectTypesList
   * @return businessObjectTypesList
   */

  @AccessLevel(AccessLevelType.RESTRICTED)
  protected BusinessObjectTypeDetailsList doSort(
  final BusinessObjectTypeDetailsList businessObjectTypesList) {

  // Insertion sort in place on the list passed in, ordered by String.compareTo, so it is
  // case-sensitive and uppercase sorts first. The strict > 0 keeps equal names in their original
  // order.
  ValueList<BusinessObjectTypeDetails> bType =
    businessObjectTypesList.typeDetails;

  for (int i = 1; i < bType.size(); i++) {
    int j = i;
    final BusinessObjectTypeDetails tempBODetails = bType.get(i);
    final String tempTypeName = bType.get(i).businessObjectTypeName;

    // Example: ["b","A","a"]. At i=1, "A" shifts "b" to give ["A","b","a"]. At i=2, "a" shifts "b"
    // and stops at "A" because "A".compareTo("a") is negative, giving ["A","a","b"].
    while (j > 0
        && (bType.get(j - 1).businessObjectTypeName
          .compareTo(tempTypeName) > 0)) {
      bType.set(j, bType.get(j - 1));
      j--;
    }
    bType.set(j, tempBODetails);
  }
  BusinessObjectTypeDetailsList boTypesList =
            new BusinessObjectTypeDetailsList();

  // The sorted entries are copied into a new list, and the argument's list is left sorted as well.
  boTypesList.typeDetails.addAll(bType);

  return boTypesList;
  }

  /**
   * {@inheritDoc}
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  @Override
  public BusinessObjectInformationDetailsList getAvailableBusinessObjects(
    final BusinessObjectTypeDetailsList typeDetailsList)
    throws AppException, InformationalException {

    // For each requested type, every object known to its informational module is listed, with a
    // flag set when another open change set already holds that object.
    final BusinessObjectInformationDetailsList infoList =
      new BusinessObjectInformationDetailsList();
    List<BusinessObjectInformation> bOInfoList;

    for (final BusinessObjectTypeDetails boTypeDetails : typeDetailsList.typeDetails
      .items()) {
      // The type is rebuilt from the stored key and name, as produced by
      // listAvailableBusinessObjectTypes.
      final BusinessObjectType type = BusinessObjectIdentifierFactoryImpl
        .get().createBusinessObjectType(boTypeDetails.businessObjectType,
          boTypeDetails.businessObjectTypeName);
      final InformationalBOM informationalBOM =
        informationalBOMRegistry.getRegisteredBusinessObjectModule(type);
      bOInfoList = informationalBOM.getAllBusinessObjectInformation();
      for (final BusinessObjectInformation infoObj : bOInfoList) {
        final BusinessObjectInformationDetails bOInfoDetails =
          new BusinessObjectInformationDetails();
        bOInfoDetails.name = infoObj.getName();
        // A null details value is replaced with kLocalizedDetails.
        if (null != infoObj.getDetails()) {
          bOInfoDetails.details = infoObj.getDetails();
        } else {
          bOInfoDetails.details = ChangeSetConstants.kLocalizedDetails;
        }
        bOInfoDetails.businessObjectIdentifier =
          infoObj.getBusinessObjectIdentifier().toString();

        final ChangeSetBusinessObjectLinkDetails changeSetBOLinkDetails =
          new ChangeSetBusinessObjectLinkDetails();
        changeSetBOLinkDetails.businessObjectIdentifier =
          bOInfoDetails.businessObjectIdentifier;
        // The search is keyed by the identifier's string form, the same string stored in the
        // returned entry.
        final Set<ChangeSetBusinessObjectLink> changeSetBOLinkSet =
          changeSetBusinessObjectLinkDAO
            .searchByBusinessObjectID(changeSetBOLinkDetails);
        final Iterator<ChangeSetBusinessObjectLink> iter =
          changeSetBOLinkSet.iterator();
        final Set<ChangeSet> changesetSet = new HashSet<>();

        while (iter.hasNext()) {

          final ChangeSetBusinessObjectLink changeSetBusinessObjectLink =
            iter.next();

          final ChangeSet changeset = changeSetDAO
            .get(changeSetBusinessObjectLink.getChangeSet().getID());

          // Only OPEN change sets other than this one count. For example, links to this change
          // set, to another open one and to a released one leave just the other open one in the
          // set, so the flag is set.
          if (CHANGESETSTATUSEntry.OPEN.getCode()
            .equals(changeset.getStatus().getCode())
            && !changeset.getID().equals(this.getID())) {

            changesetSet.add(changeset);
          }
        }
        // When the set is empty, multipleChangeSetInd is not assigned here and keeps the value
        // given by the new struct.
        if (!changesetSet.isEmpty()) {
          bOInfoDetails.multipleChangeSetInd = true;
        }
        bOInfoDetails.type = type.getTypeName();
        infoList.dtls.addRef(bOInfoDetails);
      }

    }
    return infoList;

  }

}
