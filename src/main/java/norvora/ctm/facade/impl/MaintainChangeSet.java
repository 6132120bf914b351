/*
 * Serves the change-set screens and services: each public method loads ChangeSet entities by ID
 * through the injected DAOs and either passes a state change (create, modify, release, cancel,
 * apply, transport, clone, add or remove business objects) to the ChangeSet entity or flattens
 * entity data into facade structs for display. Mutating actions first check that the change set is
 * not RELEASED and otherwise raise a validation error through ValidationHelper before any
 * delegation. Display methods share a few helpers: populateChangeSetFields copies the core fields,
 * setIndicatorsForList derives UI flags from status and linked objects, getBusinessObjectDetails
 * builds the type-sorted object list, and doSort with sortChangeSets groups rows by status and
 * orders each group newest first. Business object identifiers travel as "type/key" strings,
 * tab-separated when several are passed. The injected fields are filled only by the constructor's
 * injectMembers call.
 */
package norvora.ctm.facade.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CHANGESETAUDITTRANSITIONEntry;
import norvora.codetable.impl.CHANGESETSOURCEEntry;
import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.codetable.impl.SYSTEMSERVICENAMEEntry;
import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.core.impl.EnvVars;
import norvora.ctm.audit.internal.impl.ChangeSetAudit;
import norvora.ctm.audit.internal.impl.ChangeSetAuditDAO;
import norvora.ctm.changeset.common.impl.PartialRevertEligibilityChecker;
import norvora.ctm.changeset.externalise.impl.XMLConverter;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLink;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLinkDAO;
import norvora.ctm.changeset.impl.ChangeSetConstants;
import norvora.ctm.changeset.impl.ChangeSetContentManager;
import norvora.ctm.changeset.impl.ChangeSetDAO;
import norvora.ctm.changeset.impl.ChangeSetTransportManager;
import norvora.ctm.changeset.impl.ChangeSetUser;
import norvora.ctm.changeset.impl.ReleasedChangeSet;
import norvora.ctm.changeset.impl.ReleasedChangeSetDAO;
import norvora.ctm.changesethistory.impl.ChangeSetApplyHistory;
import norvora.ctm.changesethistory.impl.ChangeSetApplyHistoryDAO;
import norvora.ctm.changesethistory.impl.ChangeSetTransportHistory;
import norvora.ctm.changesethistory.impl.ChangeSetTransportHistoryDAO;
import norvora.ctm.facade.struct.ActionKey;
import norvora.ctm.facade.struct.BusinessObjectHomePageDetails;
import norvora.ctm.facade.struct.BusinessObjectInformationDetailsList;
import norvora.ctm.facade.struct.BusinessObjectTypeDetails;
import norvora.ctm.facade.struct.BusinessObjectTypeDetailsList;
import norvora.ctm.facade.struct.BusinessObjectTypeTabListDetails;
import norvora.ctm.facade.struct.BusinessObjectXMLDocument;
import norvora.ctm.facade.struct.ChangeSetApplyHistoryDetails;
import norvora.ctm.facade.struct.ChangeSetApplyHistoryDetailsList;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectDetails;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectIDTabListDetails;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectIdentifier;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectLinkDetails;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectLinkDetailsList;
import norvora.ctm.facade.struct.ChangeSetDetails;
import norvora.ctm.facade.struct.ChangeSetDetailsList;
import norvora.ctm.facade.struct.ChangeSetIDAndVersionDetails;
import norvora.ctm.facade.struct.ChangeSetListDetails;
import norvora.ctm.facade.struct.ChangeSetTransportHistoryDetails;
import norvora.ctm.facade.struct.ChangeSetTransportHistoryDetailsList;
import norvora.ctm.facade.struct.ChangeSetXMLDocument;
import norvora.ctm.facade.struct.ChangeSetXMLEncryptionDetails;
import norvora.ctm.facade.struct.InformationalMsgDtls;
import norvora.ctm.facade.struct.InformationalMsgDtlsList;
import norvora.ctm.facade.struct.ReleasedChangeSetDetails;
import norvora.ctm.facade.struct.TargetSystemDetails;
import norvora.ctm.facade.struct.TransportStatusDetails;
import norvora.ctm.internal.autodependency.impl.AutoDependency;
import norvora.ctm.internal.autodependency.impl.BusinessObjectDependency;
import norvora.ctm.internal.registry.impl.InformationalBOMRegistry;
import norvora.ctm.sl.entity.fact.TargetSystemServiceFactory;
import norvora.ctm.sl.entity.intf.TargetSystemService;
import norvora.ctm.sl.entity.struct.BusinessObjectIdentifierKey;
import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.NameSystemIDAndStatusKey;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.ctm.sl.entity.struct.TargetSystemDtlsList;
import norvora.ctm.targetsystem.impl.TargetSystem;
import norvora.ctm.targetsystem.impl.TargetSystemDAO;
import norvora.message.CHANGESET;
import norvora.message.WSRESPONSES;
import norvora.message.impl.CHANGESETExceptionCreator;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalElement;
import norvora.util.exception.InformationalException;
import norvora.util.exception.InformationalManager;
import norvora.util.exception.LocalisableString;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.resources.Trace;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.NotFoundIndicator;

import java.io.UnsupportedEncodingException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class MaintainChangeSet extends
  norvora.ctm.facade.base.MaintainChangeSet {

  public MaintainChangeSet() {
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Resolves change sets by ID for almost every public method, by name for revert change sets
   * (readByName on associatedWith), and in bulk through readAll and searchByReleasedStatus for the
   * list screens.
   */
  @Inject
  private ChangeSetDAO changeSetDAO;

  /**
   * Finds the links between change sets and business objects, either all links of one change set
   * or all change sets that link one business object identifier.
   */
  @Inject
  private ChangeSetBusinessObjectLinkDAO changeSetBusinessObjectLinkDAO;

  /**
   * Apply history rows of a change set; besides feeding the history list, an empty result is what
   * makes resolveInitialAndSuccessiveApplyAction report an initial apply.
   */
  @Inject
  private ChangeSetApplyHistoryDAO changeSetApplyHistoryDAO;

  /**
   * Transport history rows of a change set, used both for the history list and for the success
   * messages built in getTransportStatus.
   */
  @Inject
  private ChangeSetTransportHistoryDAO changeSetTransportHistoryDAO;

  /**
   * Maps a business object type to its registered module, which supplies live object names for
   * open change sets and the home page name and parameters.
   */
  @Inject
  private InformationalBOMRegistry informationalBOMRegistry;

  /**
   * Builds the change set document whose creator and releaser full-name elements are read by the
   * released views, and stores uploaded XML for manual transport.
   */
  @Inject
  private ChangeSetTransportManager changeSetTransportManager;

  /**
   * Turns a single business object DOM document back into a string for
   * viewBusinessObjectXMLDocument.
   */
  @Inject
  private XMLConverter xmlConverter;

  /**
   * Reads the released record of a change set; its content holds one XML document per business
   * object, which is where released views take object names from.
   */
  @Inject
  private ReleasedChangeSetDAO releasedChangeSetDAO;

  /**
   * Supplies the identifier-to-document map of a released record and decides, through
   * isUndoEnabled, whether the revert flag can be set.
   */
  @Inject
  private ChangeSetContentManager changeSetContentManager;

  /**
   * Source of all target systems for listSystems; filtering by status happens in this class, not
   * in the DAO call.
   */
  @Inject
  private TargetSystemDAO targetSystemDAO;

  /**
   * Audit rows of a change set; for a cancelled change set they are scanned for a RELEASE
   * transition to tell whether it had been released before being cancelled.
   */
  @Inject
  private ChangeSetAuditDAO changeSetAuditDAO;

  /**
   * Computes the dependencies of one business object in the context of a change set for
   * getDependentBusinessObjects.
   */
  @Inject
  private AutoDependency autoDependency;

  /**
   * Resolves stored user names to full names; wherever a ...UserExists flag is set, a null or
   * empty result here leaves that flag false.
   */
  @Inject
  private ChangeSetUser changeSetUser;

  /**
   * Creates a new change set after validating its name.
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */
  @Override
  public ChangeSetKey createChangeSet(ChangeSetDtls details)
    throws AppException, InformationalException {

    // Both name checks only queue errors, so a name that contains the revert suffix and is also
    // too long reports both messages together. The suffix is kept out of user names because
    // getAllChangeSetsInfo hides every change set whose name contains it and revert change sets
    // are looked up by the name stored in associatedWith.
    if (details.changeSetName.contains(ChangeSetConstants.kRevertSuffix)) {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_HAS_REVERT_KEYWORD());
    }

    // Names of up to 50 characters pass; a 51-character name queues the limit error. A null name
    // would already have thrown at the contains call above.
    if (50 < details.changeSetName
      .length()) {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_EXCEEDS_CHAR_LIMIT());
    }

    // Throws if either check queued an error, so no change set is created for an invalid name.
    ValidationHelper.failIfErrorsExist();

    // Only the new entity's ID is returned to the caller; comments are passed through unchecked.
    final ChangeSet changeSet =
      changeSetDAO.createChangeSet(details.changeSetName, details.comments);

    final ChangeSetKey changeSetKey = new ChangeSetKey();
    changeSetKey.changeSetID = changeSet.getID();

    return changeSetKey;
  }

  /**
   * Views the details of specified change set .
   *
   * @param changeSetkey
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public ChangeSetDetails viewChangeSet(ChangeSetKey changeSetkey)
    throws AppException, InformationalException {

    final ChangeSet changeSet =
      changeSetDAO.get(changeSetkey.changeSetID);

    // Copies the stored fields only; every display flag and the business object list start empty
    // and are filled in the steps below.
    final ChangeSetDetails changeSetDetails = populateChangeSetFields(changeSet);

    // For an open change set the names come from the live registry, for a released one from the
    // stored XML; getBusinessObjectDetails picks the source from the status.
    changeSetDetails.businessObjects
      .assign(getBusinessObjectDetails(changeSet));

    changeSetDetails.createdByFullName =
      changeSetUser.getChangeSetUserFullName(changeSet.getCreatedBy());

    changeSetDetails.deletedByFullName =
      changeSetUser.getChangeSetUserFullName(changeSet.getDeletedBy());

    // Status codes are mutually exclusive, so a released change set can never reach the CANCELLED
    // branch below and keeps isDeleted false.
    if (changeSetDetails.dtls.status
      .equals(CHANGESETSTATUSEntry.RELEASED.getCode())) {

      changeSetDetails.isReleased = true;
      changeSetDetails.isDeleted = false;
    }

    // Relies on isReleased having been set just above: the object panel is shown only for a change
    // set that is not released and has at least one linked object, e.g. an open one with 2 links.
    if (!changeSetDetails.isReleased
      && !changeSetDetails.businessObjects.dtlsList.isEmpty()) {
      changeSetDetails.showBusinessObjectsInd = true;
    }

    if (changeSetDetails.dtls.status
      .equals(CHANGESETSTATUSEntry.CANCELLED.getCode())) {
      changeSetDetails.isDeleted = true;
    }

    // setIndicatorsForList recomputes all flags from the entity, but only isOpen and isNotReleased
    // are taken from it; the other flags here come from the explicit status checks above.
    final ChangeSetListDetails indicatorDetails = setIndicatorsForList(changeSet);
    changeSetDetails.isOpen = indicatorDetails.isOpen;
    changeSetDetails.isNotReleased = indicatorDetails.isNotReleased;

    return changeSetDetails;
  }

  /**
   * Removes specified business objects from the change set.
   *
   * @param details
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetBusinessObjectDetails removeBusinessObjects(
    final ChangeSetBusinessObjectIDTabListDetails details)
    throws AppException, InformationalException {

    // An empty selection fails immediately, before the change set is even read.
    if (0 == details.businessObjectIdentifierTabList.length()) {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED());
      ValidationHelper.failIfErrorsExist();
    }

    // The result echoes the ID; changeSetName is filled only on the success path, so an error
    // leaves no partial result behind.
    final ChangeSetBusinessObjectDetails changeSetBusinessObjectDetails =
      new ChangeSetBusinessObjectDetails();

    changeSetBusinessObjectDetails.changeSetID = details.changeSetID;

    final ChangeSet changeSet =
      changeSetDAO.get(details.changeSetID);

    // Compares the status entry objects directly, where most other methods compare their codes; a
    // released change set cannot have objects removed.
    if (!changeSet.getStatus().equals(CHANGESETSTATUSEntry.RELEASED)) {
      changeSetBusinessObjectDetails.changeSetName = changeSet.getName();
      // The tab list is parsed into identifiers by getBusinessObjectIdentifierSet, splitting each
      // token at its first slash, and the entity carries out the removal.
      changeSet.removeBusinessObjectFromAChangeSet(getBusinessObjectIdentifierSet(
        details.businessObjectIdentifierTabList));
    } else {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_RELEASED_CHANGESET_CANNOT_PERFORM_ACTION());
      ValidationHelper.failIfErrorsExist();
    }
    return changeSetBusinessObjectDetails;
  }

  /**
   * Copies the core entity fields into a fresh ChangeSetDetails and sets no flags; shared by
   * viewChangeSet, the download helpers, manual transport selection and the tab view, each of
   * which adds what it needs on top.
   */
  private ChangeSetDetails populateChangeSetFields(final ChangeSet changeSet)
    throws AppException, InformationalException {

    final ChangeSetDetails changeSetDetails = new ChangeSetDetails();

    changeSetDetails.dtls.changeSetID = changeSet.getID();
    changeSetDetails.dtls.changeSetName = changeSet.getName();
    changeSetDetails.dtls.comments = changeSet.getComments();
    changeSetDetails.dtls.createdBy = changeSet.getCreatedBy();
    changeSetDetails.dtls.creationDate = changeSet.getCreationDate();
    changeSetDetails.dtls.status = changeSet.getStatus().getCode();
    changeSetDetails.dtls.systemSource = changeSet.getSystemSource().getCode();
    changeSetDetails.dtls.versionNo = changeSet.getVersionNo();
    changeSetDetails.dtls.deletedBy = changeSet.getDeletedBy();
    changeSetDetails.dtls.deletionDate = changeSet.getDeletedDate();

    return changeSetDetails;
  }

  /**
   * Views the details of a given released change set.
   *
   * @param key
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ReleasedChangeSetDetails viewReleasedChangeSet(
    ChangeSetKey key)
    throws AppException, InformationalException {

    // Built field by field instead of through populateChangeSetFields because this view also needs
    // the releaser, remote system, associatedWith and release date values.
    final ReleasedChangeSetDetails releasedChangeSetDetails =
      new ReleasedChangeSetDetails();

    final ChangeSet changeSet =
      changeSetDAO.get(key.changeSetID);

    releasedChangeSetDetails.changeSetID = changeSet.getID();
    releasedChangeSetDetails.changeSetName = changeSet.getName();
    releasedChangeSetDetails.comments = changeSet.getComments();
    releasedChangeSetDetails.systemSource =
      changeSet.getSystemSource().getCode();
    releasedChangeSetDetails.remoteSystemName =
      changeSet.getRemoteSystemName();
    releasedChangeSetDetails.remoteSystemURL =
      changeSet.getRemoteSystemURL();
    releasedChangeSetDetails.createdBy = changeSet.getCreatedBy();
    releasedChangeSetDetails.creationDate = changeSet.getCreationDate();
    releasedChangeSetDetails.releasedBy = changeSet.getReleasedBy();
    releasedChangeSetDetails.releasedDate = changeSet.getReleasedDate();
    releasedChangeSetDetails.deletedBy = changeSet.getDeletedBy();
    releasedChangeSetDetails.deletionDate = changeSet.getDeletedDate();
    releasedChangeSetDetails.associatedWith = changeSet.getAssociatedWith();
    releasedChangeSetDetails.status = changeSet.getStatus().getCode();
    releasedChangeSetDetails.versionNo = changeSet.getVersionNo();

    releasedChangeSetDetails.businessObjectList
      .assign(getBusinessObjectDetails(changeSet));

    // The transport document records the creator and releaser full names; those texts are shown as
    // stored, while the local lookups below only decide the ...UserExists flags.
    final Document changeSetDoc =
      changeSetTransportManager.getChangeSetForAutomaticTransport(changeSet);

    final NodeList createdByUserFullName =
      changeSetDoc.getElementsByTagName(
        "CreatedByUserFullName");

    for (int i = 0; i < createdByUserFullName.getLength(); i++) {

      // When several elements match, the last one's text wins.
      if (Node.ELEMENT_NODE == createdByUserFullName.item(i)
        .getNodeType()) {
        releasedChangeSetDetails.createdByFullName =
          createdByUserFullName.item(i).getTextContent();

        // The local lookup depends only on createdBy, not on the matched element, so repeating it
        // per element always gives the same answer.
        final String createdByUserName =
          changeSetUser.getChangeSetUserFullName(changeSet.getCreatedBy());

        if (!StringUtil.isNullOrEmpty(createdByUserName)) {
          releasedChangeSetDetails.isCreatedByUserExists = true;
        }
      }
    }

    final NodeList releasedByUserFullName =
      changeSetDoc.getElementsByTagName(
        "ReleasedByUserFullName");

    // Same pattern as the creator block: the stored releaser name is shown, and
    // isReleasedByUserExists is true only when the local lookup returns a non-empty name.
    for (int i = 0; i < releasedByUserFullName.getLength(); i++) {

      if (Node.ELEMENT_NODE == releasedByUserFullName.item(i)
        .getNodeType()) {
        releasedChangeSetDetails.releasedByFullName =
          releasedByUserFullName.item(i).getTextContent();

        final String releasedByUserName =
          changeSetUser.getChangeSetUserFullName(changeSet.getReleasedBy());

        if (!StringUtil.isNullOrEmpty(releasedByUserName)) {
          releasedChangeSetDetails.isReleasedByUserExists = true;
        }
      }
    }

    // The deleter's name comes only from the local lookup, since the transport document is not
    // read for it.
    releasedChangeSetDetails.deletedByFullName =
      changeSetUser.getChangeSetUserFullName(changeSet.getDeletedBy());

    if (CHANGESETSTATUSEntry.RELEASED.getCode()
      .equals(releasedChangeSetDetails.status)) {
      releasedChangeSetDetails.isReleased = true;
    }

    // A cancelled change set may have been released first; finding any RELEASE audit row sets
    // isReleased so the release details still show, and isDeleted is set whether or not one is
    // found.
    if (releasedChangeSetDetails.status
      .equals(CHANGESETSTATUSEntry.CANCELLED.getCode())) {

      final Set<ChangeSetAudit> changeSetAuditSet =
        changeSetAuditDAO.searchByChangeSet(changeSet);

      final Iterator<ChangeSetAudit> iterator = changeSetAuditSet.iterator();

      while (iterator.hasNext()) {

        final ChangeSetAudit changeSetAudit = iterator.next();

        if (CHANGESETAUDITTRANSITIONEntry.RELEASE
          .equals(changeSetAudit.getAction())) {
          releasedChangeSetDetails.isReleased = true;

          break;
        }
      }
      releasedChangeSetDetails.isDeleted = true;
    }

    // isRevert from this call is true only for a released change set with linked objects whose
    // associatedWith contains the revert suffix and whose undo is enabled.
    final ChangeSetListDetails indicatorDetails = setIndicatorsForList(changeSet);
    releasedChangeSetDetails.isOpen = indicatorDetails.isOpen;
    releasedChangeSetDetails.isNotReleased = indicatorDetails.isNotReleased;

    // The encryption keys are the two fixed action-key constants on every call, independent of the
    // change set.
    releasedChangeSetDetails.isEncrypt = ChangeSetConstants.kActionKeyTrue;
    releasedChangeSetDetails.isNotEncrypt = ChangeSetConstants.kActionKeyFalse;

    releasedChangeSetDetails.isApplyWithConfigurationOn =
      indicatorDetails.isApplyWithConfigurationOn;

    releasedChangeSetDetails.isRevert = indicatorDetails.isRevert;
    releasedChangeSetDetails.isApplyWithConfigurationOff =
      indicatorDetails.isApplyWithConfigurationOff;

    return releasedChangeSetDetails;

  }

  /**
   * Transports the changeset from SourceSystem to TargetSystem indicated by user.
   *
   * @param key
   * @param targetSystemDetails
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public TransportStatusDetails transportChangeSet(ChangeSetKey key,
    TargetSystemDetails targetSystemDetails)
    throws AppException, InformationalException {

    // The entity performs the transport to the named system; the returned ID and system name are
    // the input getTransportStatus expects when building the success messages.
    final ChangeSet changeSet =
      changeSetDAO.get(key.changeSetID);

    changeSet.transport(targetSystemDetails.dtls.systemName);

    final TransportStatusDetails transportStatusDetails =
      new TransportStatusDetails();

    transportStatusDetails.changeSetID = key.changeSetID;
    transportStatusDetails.systemName = targetSystemDetails.dtls.systemName;

    return transportStatusDetails;
  }

  /**
   * List all change sets of all status.
   *
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public ChangeSetDetailsList listChangeSet()
    throws AppException, InformationalException {

    // getAllChangeSetsInfo leaves out change sets whose names contain the revert suffix; doSort
    // then regroups the rest into open, released and deleted blocks, each newest first, and the
    // result is assigned back into the same container.
    final ChangeSetDetailsList changeSetDetailsList = getAllChangeSetsInfo();

    changeSetDetailsList.assign(doSort(changeSetDetailsList));

    return changeSetDetailsList;
  }

  /**
   * Derives list flags from status and link count. A released change set with 2 links gives
   * isReleased and hasBusinessObjects true and isNotReleased false; an open one with 2 links gives
   * isOpen and isNotReleased true; an open one with no links gives only isOpen; a cancelled one
   * gives only isDeleted.
   */
  protected ChangeSetListDetails setIndicatorsForList(
    final ChangeSet changeSet) throws AppException, InformationalException {
    final ChangeSetListDetails changeSetListDetails =
      new ChangeSetListDetails();

    final Set<ChangeSetBusinessObjectLink> changeSetBusinessObjectLinkList =
      changeSetBusinessObjectLinkDAO.searchByChangeSet(changeSet);

    if (CHANGESETSTATUSEntry.OPEN.getCode()
      .equals(changeSet.getStatus().getCode())) {
      changeSetListDetails.isOpen = true;
    }

    if (changeSet.getStatus().getCode()
      .equals(CHANGESETSTATUSEntry.CANCELLED.getCode())) {
      changeSetListDetails.isDeleted = true;
    }

    // Links of a cancelled change set are ignored: hasBusinessObjects stays false, which in turn
    // keeps isNotReleased and isRevert false for it.
    if (!changeSetBusinessObjectLinkList.isEmpty()
          && !changeSetListDetails.isDeleted) {
      changeSetListDetails.hasBusinessObjects = true;
    }

    if (changeSet.getStatus().getCode()
      .equals(CHANGESETSTATUSEntry.RELEASED.getCode())
          && !changeSetListDetails.isDeleted) {
      changeSetListDetails.isReleased = true;
    }

    final boolean isReleasedWithBO = changeSetListDetails.hasBusinessObjects
      && changeSetListDetails.isReleased;

    // True for a change set that has links and is neither released nor cancelled, which for the
    // statuses handled in this class means an open one.
    if (changeSetListDetails.hasBusinessObjects
      && !changeSetListDetails.isReleased) {
      changeSetListDetails.isNotReleased = true;
    }

    // The && chain short-circuits, so isUndoEnabled is consulted only when the change set is
    // released with objects and associatedWith contains the revert suffix.
    if (isReleasedWithBO && changeSet.getAssociatedWith()
      .contains(ChangeSetConstants.kRevertSuffix)
          && changeSetContentManager.isUndoEnabled(changeSet)) {
      changeSetListDetails.isRevert = true;
    }

    return changeSetListDetails;
  }

  /**
   * Modifies specified change set.
   *
   * @param details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void modifyChangeSet(ChangeSetDtls details)
    throws AppException, InformationalException {
    final ChangeSet changeSet =
      changeSetDAO.get(details.changeSetID);
    // Name and comments are set on the entity before modify is called with the caller's version
    // number; a released change set instead fails with a validation error and is left untouched.
    if (!changeSet.getStatus().equals(CHANGESETSTATUSEntry.RELEASED)) {
      changeSet.setName(details.changeSetName);
      changeSet.setComments(details.comments);
      changeSet.modify(details.versionNo);
    } else {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_RELEASED_CHANGESET_CANNOT_PERFORM_ACTION());
      ValidationHelper.failIfErrorsExist();
    }

  }

  /**
   * Applies the specified change set, generating a revert change set.
   *
   * @param details
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public void applyChangeSet(ChangeSetIDAndVersionDetails details)
    throws AppException, InformationalException {
    // True asks apply to generate a revert change set alongside the apply.
    applyChangeSetWithOptionalRevert(details, true);
  }

  /**
   * Applies the revert change set associated with the specified change set,
   * without generating a further revert change set.
   *
   * @param details
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public void applyChangeSetWithOutRevert(ChangeSetIDAndVersionDetails details)
    throws AppException, InformationalException {

    // The struct keeps its default ID and version unless the lookup below fills them with the
    // revert change set's values.
    final ChangeSetIDAndVersionDetails changeSetDetails =
      new ChangeSetIDAndVersionDetails();

    final ChangeSet changeset =
      changeSetDAO.get(details.changeSetID);

    // The revert change set is the one whose name equals associatedWith, and it is used only when
    // that name ends with the revert suffix.
    if (changeset.getAssociatedWith().endsWith(
        ChangeSetConstants.kRevertSuffix)) {
      final ChangeSet revertChangeSet =
        changeSetDAO.readByName(changeset.getAssociatedWith());

      changeSetDetails.changeSetID = revertChangeSet.getID();
      changeSetDetails.versionNo = revertChangeSet.getVersionNo();
    }
    // What gets applied here is the revert change set, not the change set named in details, and no
    // further revert is generated for it.
    applyChangeSetWithOptionalRevert(changeSetDetails, false);
  }

  /**
   * View change set partial revert details
   *
   * @param details
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public InformationalMsgDtlsList viewPartialRevertDetails(
    ChangeSetIDAndVersionDetails details)
    throws AppException, InformationalException {

    final InformationalMsgDtlsList informationMsgDtlsList =
      new InformationalMsgDtlsList();

    // Eligibility is judged on the revert change set found through the original's associatedWith
    // name, not on the original itself.
    final ChangeSet originalChangeset =
      changeSetDAO.get(details.changeSetID);

    final ChangeSet revertChangeSet =
      changeSetDAO.readByName(originalChangeset.getAssociatedWith());

    final StringBuilder stringBuilder = new StringBuilder();

    final PartialRevertEligibilityChecker partialRevertEligibilityChecker =
      new PartialRevertEligibilityChecker(revertChangeSet);

    // Run before the result map is read below.
    partialRevertEligibilityChecker.determineEligibility();

    // The map holds getNotEligibleForActionBOIdentifiers, grouped by type. An empty map means no
    // warning and an empty result.
    final Map<BusinessObjectType, Set<BusinessObjectIdentifier>> notEligibleBOIdentifiersByType =
      partialRevertEligibilityChecker.getNotEligibleForActionBOIdentifiers();

    if (!notEligibleBOIdentifiersByType.isEmpty()) {

      final InformationalManager informationalManager =
        TransactionInfo.getInformationalManager();

      // With a single type the message gets just that type's string form.
      if (notEligibleBOIdentifiersByType.size() == 1) {

        stringBuilder.append(notEligibleBOIdentifiersByType.keySet().iterator().next());

        informationalManager.addInformationalMsg(
          CHANGESETExceptionCreator
            .ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPE_ELIGIBLE_FOR_PARTIAL_REVERT(
              stringBuilder.toString()),
          "", InformationalElement.InformationalType.kWarning);

      } else {

        // Builds "A, B" plus a separate last type: for three types A, B, C in key-set order, index
        // 0 appends A and ", ", index 1 (size - 2) appends B with no separator, index 2 (size - 1)
        // stores C in lastBOType. With two types the builder holds A and lastBOType is B. Earlier
        // types are appended by their string form, the last one by getTypeName.
        String lastBOType = new String();
        final Set<BusinessObjectType> setOfBusinessObjectTypes =
          notEligibleBOIdentifiersByType.keySet();

        final Iterator<BusinessObjectType> iterator =
          setOfBusinessObjectTypes.iterator();

        int index = 0;

        while (iterator.hasNext()) {

          if (index != setOfBusinessObjectTypes.size()
            - 1) {

            if (index == (setOfBusinessObjectTypes.size()
              - 2)) {
              stringBuilder.append(iterator.next());

            } else {
              stringBuilder.append(iterator.next());
              stringBuilder.append(", ");
            }
          } else {

            lastBOType = iterator.next().getTypeName();
          }
          index++;
        }

        informationalManager.addInformationalMsg(
          CHANGESETExceptionCreator
            .ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPES_ELIGIBLE_FOR_PARTIAL_REVERT(
              stringBuilder.toString(), lastBOType),
          "", InformationalElement.InformationalType.kWarning);

      }

      // Every message the transaction's informational manager holds at this point is copied into
      // the result, one row per string.
      final String[] warnings =
        informationalManager.obtainInformationalAsString();

      for (final String warning : warnings) {

        final InformationalMsgDtls informationalMsgDtls =
          new InformationalMsgDtls();

        informationalMsgDtls.informationalMsgText = warning;

        informationMsgDtlsList.dtls.addRef(informationalMsgDtls);
      }

      return informationMsgDtlsList;
    }
    // Reached only when the map is empty, returning the list with no rows.
    return informationMsgDtlsList;
  }

  /**
   * Releases the specified change set
   *
   * @param details
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public void releaseChangeSet(ChangeSetIDAndVersionDetails details)
    throws AppException, InformationalException {

    final ChangeSet changeSet =
      changeSetDAO.get(details.changeSetID);

    // Releasing uses the caller's version number; an already released change set fails validation
    // instead.
    if (!changeSet.getStatus().equals(CHANGESETSTATUSEntry.RELEASED)) {
      changeSet.release(details.versionNo);
    } else {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_RELEASED_CHANGESET_CANNOT_PERFORM_ACTION());
      ValidationHelper.failIfErrorsExist();
    }
  }

  /**
   * Clone the changeset
   *
   * @param changeSetDtls
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public ChangeSetKey cloneChangeSet(ChangeSetDtls changeSetDtls)
    throws AppException, InformationalException {

    final ChangeSet changeSet =
      changeSetDAO.get(changeSetDtls.changeSetID);

    // The caller's name and comments are set on the loaded entity before cloneChangeSet is called,
    // and only the clone's ID is returned.
    changeSet.setName(changeSetDtls.changeSetName);

    changeSet.setComments(changeSetDtls.comments);

    final ChangeSet clonedChangeSet = changeSet.cloneChangeSet();

    final ChangeSetKey changeSetKey = new ChangeSetKey();

    changeSetKey.changeSetID = clonedChangeSet.getID();

    return changeSetKey;
  }

  /**
   * Converts a string of bo "tab" bo type identifieres into a set
   *
   * @param tabbedBOIdentifierString
   *  A "tab" deliminated list of business object identifies
   *
   * @return A set of business object identifiers
   *
   * @throws InformationalException
   * @throws AppException
   */

  protected Set<BusinessObjectIdentifier>
    getBusinessObjectIdentifierSet(final String tabbedBOIdentifierString)
      throws InformationalException, AppException {
    // Parses tab-separated "type/key" tokens, splitting each at its first slash:
    // "Rule/101\tForm/7/a" gives (Rule, 101) and (Form, 7/a). An empty string or one made only of
    // tabs yields an empty set; a token with no slash makes indexOf return -1 and substring throw
    // StringIndexOutOfBoundsException.
    final Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<>();
    final StringTokenizer st =
      new StringTokenizer(tabbedBOIdentifierString, "\t");
    final int tokensCount = st.countTokens();
    if (tokensCount > 0) {
      // Each token is stored in the array only to be read back in the same pass; nothing reads the
      // array afterwards.
      String boIdentifiers[] = new String[tokensCount];
      int index = 0;
      final BusinessObjectIdentifierFactory boFactory =
        BusinessObjectIdentifierFactoryImpl.get();
      while (st.hasMoreTokens()) {
        boIdentifiers[index] = st.nextToken();
        String boType;
        String boKey;
        // The type is everything before the first slash and the key everything after it, so keys
        // may themselves contain slashes.
        boType = boIdentifiers[index].substring(
          0,
          boIdentifiers[index].indexOf("/"));
        boKey = boIdentifiers[index].substring(
          boIdentifiers[index].indexOf(
            "/") + 1,
          boIdentifiers[index].length());
        // Identifiers go into a HashSet, so any two the factory produces as equal end up as one
        // entry.
        final BusinessObjectIdentifier boIdentifier =
          boFactory.createBusinessObjectIdentifier(boType, boKey);
        boIdentifierSet.add(boIdentifier);
        index++;
      }
    }
    return boIdentifierSet;
  }

  /**
   * Returns the change set name and encryption indicator for a download.
   *
   * @param chSetXMLEncryptionDetails
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetXMLEncryptionDetails downloadChangeSetXMLDocument(
    ChangeSetXMLEncryptionDetails chSetXMLEncryptionDetails)
      throws AppException, InformationalException {

    // No XML is produced here; the result carries the ID, the name and the caller's encryption
    // flag in the same struct type that getChangeSetXMLDocument takes.
    final ChangeSetXMLEncryptionDetails xmlEncryptionDetails =
      new ChangeSetXMLEncryptionDetails();

    xmlEncryptionDetails.changeSetID = chSetXMLEncryptionDetails.changeSetID;

    final ChangeSet changeSet =
      changeSetDAO.get(xmlEncryptionDetails.changeSetID);

    // populateChangeSetFields is called only to read the change set name out of its result.
    final ChangeSetDetails changeSetDetails =
      populateChangeSetFields(changeSet);

    xmlEncryptionDetails.changeSetName = changeSetDetails.dtls.changeSetName;
    xmlEncryptionDetails.XMLEncryptionIndicator =
      chSetXMLEncryptionDetails.XMLEncryptionIndicator;

    return xmlEncryptionDetails;

  }

  /**
   * Returns the change set details to display its name for download.
   *
   * @param chSetXMLEncryptionDetails
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetDetails displayChangeSetNameForDownload(
    ChangeSetXMLEncryptionDetails chSetXMLEncryptionDetails)
      throws AppException, InformationalException {

    // The key is built only to carry the ID into the DAO call; the result holds the core fields
    // with no flags set.
    final ChangeSetKey changeSetKey = new ChangeSetKey();
    changeSetKey.changeSetID = chSetXMLEncryptionDetails.changeSetID;

    final ChangeSet changeSet =
      changeSetDAO.get(changeSetKey.changeSetID);

    return populateChangeSetFields(changeSet);

  }

  /**
   * Returns the change set name to select for certain change set for manual transport
   *
   * @param changeSetKey
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public ChangeSetDetails selectChangeSetForManualTransport(
    ChangeSetKey changeSetKey)
      throws AppException, InformationalException {

    // Returns only the core fields for the selected change set; no indicators are computed.
    final ChangeSet changeSet =
      changeSetDAO.get(changeSetKey.changeSetID);

    return populateChangeSetFields(changeSet);
  }

  /**
   * Returns change set XML document as a blob object
   *
   * @param chSetXMLEncryptionDetails
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetXMLDocument getChangeSetXMLDocument(
    ChangeSetXMLEncryptionDetails chSetXMLEncryptionDetails)
      throws AppException, InformationalException {

    final ChangeSetXMLDocument changeSetXMLDocument =
      new ChangeSetXMLDocument();

    final ChangeSetKey changeSetKey = new ChangeSetKey();

    changeSetKey.changeSetID = chSetXMLEncryptionDetails.changeSetID;
    // The caller's flag goes straight to downloadChangeSet and decides whether the produced XML is
    // encrypted.
    final boolean enCryptedIndicator =
      chSetXMLEncryptionDetails.XMLEncryptionIndicator;

    final ChangeSet changeSet =
      changeSetDAO.get(changeSetKey.changeSetID);

    final String xmlString = changeSet.downloadChangeSet(enCryptedIndicator);

    // UTF-8 is a charset every Java platform must support; if the exception did occur, the blob
    // would stay unset and only a verbose trace message would be logged.
    try {
      changeSetXMLDocument.changeSetXMLDocument =
        new Blob(xmlString.getBytes("UTF-8"));
    } catch (final UnsupportedEncodingException e) {
      if (Trace.atLeast(Trace.kTraceVerbose)) {
        Trace.kTopLevelLogger.info(CHANGESET.INF_CHANGESET_FAIL_UTF8_ENCODING);
      }
    }

    // The download name is the change set name with ".xml" appended, e.g. "Release1" becomes
    // "Release1.xml".
    changeSetXMLDocument.changeSetName = changeSet.getName() + ".xml";

    return changeSetXMLDocument;

  }

  /**
   * Uploads a change set XML document and saves it for manual transport.
   *
   * @param changeSetXMLDocument
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */
  @Override
  public void uploadChangeSetXMLDocument(
    ChangeSetXMLDocument changeSetXMLDocument)
      throws AppException, InformationalException {

    try {

      // Decodes with the same UTF-8 charset that getChangeSetXMLDocument and export use to encode,
      // so a downloaded file can be uploaded unchanged.
      final String changeSetXMLDocumentString = new String(
        changeSetXMLDocument.changeSetXMLDocument.copyBytes(), "UTF-8");

      changeSetTransportManager
        .saveChangeSetForManualTransport(changeSetXMLDocumentString);

    } catch (final UnsupportedEncodingException e) {
      if (Trace.atLeast(Trace.kTraceVerbose)) {
        Trace.kTopLevelLogger.info(CHANGESET.INF_CHANGESET_FAIL_UTF8_ENCODING);
      }
    }

  }

  /**
   * View the contents of the Business Object XML document as a BusinessObjectXMLDocument object
   *
   * @param chSetBOIdentifier
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */
  @Override
  public BusinessObjectXMLDocument viewBusinessObjectXMLDocument(
    final ChangeSetBusinessObjectIdentifier chSetBOIdentifier)
      throws AppException, InformationalException {

    final BusinessObjectXMLDocument businessObjectXML =
      new BusinessObjectXMLDocument();

    ChangeSetKey changeSetKey = new ChangeSetKey();

    // Splits on every slash, unlike getBusinessObjectIdentifierSet: "Form/7/a" yields type Form
    // and key 7, with the rest dropped; a string without a slash makes boTypeAndKey[1] throw
    // ArrayIndexOutOfBoundsException.
    final String[] boTypeAndKey =
      chSetBOIdentifier.businessObjectIdentifier.split("/");

    final BusinessObjectIdentifier boIdentifier = BusinessObjectIdentifierFactoryImpl
      .get().createBusinessObjectIdentifier(boTypeAndKey[0], boTypeAndKey[1]);

    changeSetKey.changeSetID = chSetBOIdentifier.changeSetID;

    final ChangeSet changeSet =
      changeSetDAO.get(changeSetKey.changeSetID);

    // The XML is taken from the released record's stored content, not from the live business
    // object.
    final ReleasedChangeSet releasedChangeSet =
      releasedChangeSetDAO.readByChangeSet(changeSet);

    final Map<BusinessObjectIdentifier, Document> boDocumentMap =
      changeSetContentManager.getBusinessObjectXMLMap(releasedChangeSet);

    // Looked up by the identifier parsed above; if no entry matches, the converter receives null.
    final Document document = boDocumentMap.get(boIdentifier);

    businessObjectXML.businessObjectXMLDocument =
      xmlConverter.convertXMLDocumentToString(document);

    // The file name comes from the caller-supplied object name with ".xml" appended.
    businessObjectXML.businessObjectName =
      chSetBOIdentifier.businessObjectName + ".xml";

    return businessObjectXML;
  }

  /**
   * Delete specified change set.
   *
   * @param details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public void deleteChangeSet(ChangeSetIDAndVersionDetails details)
    throws AppException, InformationalException {

    final ChangeSet changeSet =
      changeSetDAO.get(details.changeSetID);

    // Deletion goes through cancel with the caller's version number; elsewhere in this class a
    // CANCELLED status is what marks a change set as deleted. Released change sets cannot be
    // deleted.
    if (!changeSet.getStatus().equals(CHANGESETSTATUSEntry.RELEASED)) {
      changeSet.cancel(details.versionNo);
    } else {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_RELEASED_CHANGESET_CANNOT_PERFORM_ACTION());
      ValidationHelper.failIfErrorsExist();
    }
  }

  /**
   * List all ChnageSetApplyHIstory for given ChangeSet.
   *
   * @param changeSetkey
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetApplyHistoryDetailsList listChangeSetApplyHistory(
    ChangeSetKey changeSetkey)
      throws AppException, InformationalException {

    final ChangeSetApplyHistoryDetailsList chSetAppHstryDtlsList =
      new ChangeSetApplyHistoryDetailsList();

    final ChangeSet changeSet =
      changeSetDAO.get(changeSetkey.changeSetID);

    // One row per stored apply of this change set; an empty set gives an empty list with
    // hasRemoteSystemInd false.
    final Set<ChangeSetApplyHistory> chSetAppHstrySet =
      changeSetApplyHistoryDAO
        .searchByChangeSet(changeSet);

    final List<ChangeSetApplyHistoryDetails> listOfChangeSetApplyHistoryDetails =
      new ArrayList<ChangeSetApplyHistoryDetails>();

    for (final ChangeSetApplyHistory chSetAppHstry : chSetAppHstrySet) {

      final ChangeSetApplyHistoryDetails chSetAppHstryDtlsDetails =
        new ChangeSetApplyHistoryDetails();

      chSetAppHstryDtlsDetails.dtls.changeSetApplyHistoryID =
        chSetAppHstry.getID();
      chSetAppHstryDtlsDetails.dtls.appliedBy = chSetAppHstry.getAppliedBy();
      chSetAppHstryDtlsDetails.dtls.appliedDate =
        chSetAppHstry.getAppliedDate();
      chSetAppHstryDtlsDetails.dtls.changeSetID =
        chSetAppHstry.getChangeSet().getID();
      chSetAppHstryDtlsDetails.dtls.remoteSystemName =
        chSetAppHstry.getRemoteSystemName();

      // The list-level indicator becomes true as soon as any single row has a remote system name,
      // so the screen can show that column for all rows.
      if (!StringUtil.isNullOrEmpty(chSetAppHstryDtlsDetails.dtls.remoteSystemName)) {
        chSetAppHstryDtlsList.hasRemoteSystemInd = true;
      }

      chSetAppHstryDtlsDetails.appliedByFullName =
        changeSetUser.getChangeSetUserFullName(chSetAppHstry.getAppliedBy());

      // The applier's full name is shown only if it can be resolved; otherwise the flag stays
      // false.
      if (!StringUtil.isNullOrEmpty(chSetAppHstryDtlsDetails.appliedByFullName)) {
        chSetAppHstryDtlsDetails.isAppliedByUserExists = true;
      }

      listOfChangeSetApplyHistoryDetails.add(chSetAppHstryDtlsDetails);
    }

    // Sorts ascending by applied date, then reverses, giving newest first: rows applied on days 1,
    // 3 and 2 come out as 3, 2, 1. Rows with equal dates end up in reverse of their set iteration
    // order.
    Collections.sort(listOfChangeSetApplyHistoryDetails,
      new Comparator<ChangeSetApplyHistoryDetails>() {

      @Override
      public int compare(final ChangeSetApplyHistoryDetails lhs,
        final ChangeSetApplyHistoryDetails rhs) {

        return lhs.dtls.appliedDate.compareTo(rhs.dtls.appliedDate);
      }

    });

    Collections.reverse(listOfChangeSetApplyHistoryDetails);

    // Rows are copied into the struct only after sorting so the returned list keeps the
    // newest-first order.
    for (final ChangeSetApplyHistoryDetails changeSetApplyHistory : listOfChangeSetApplyHistoryDetails) {
      chSetAppHstryDtlsList.dtlsList.addRef(changeSetApplyHistory);
    }

    return chSetAppHstryDtlsList;
  }

  /**
   * List all ChnageSetTransportHisory for given ChangeSet.
   *
   * @param changeSetkey
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetTransportHistoryDetailsList listChangeSetTransportHistory(
    ChangeSetKey changeSetkey)
      throws AppException, InformationalException {

    final ChangeSetTransportHistoryDetailsList changeSetTransportHistoryDtlsList =
      new ChangeSetTransportHistoryDetailsList();

    final ChangeSet changeSet =
      changeSetDAO.get(changeSetkey.changeSetID);

    // Each transport of this change set to any target system becomes one row in the result.
    final Set<ChangeSetTransportHistory> changeSetTransportHistorySet =
      changeSetTransportHistoryDAO
        .searchByChangeSet(changeSet);

    final List<ChangeSetTransportHistoryDetails> listOfChangeSetTransportHistoryDetails =
      new ArrayList<ChangeSetTransportHistoryDetails>();

    for (final ChangeSetTransportHistory changeSetTransportHistory : changeSetTransportHistorySet) {

      final ChangeSetTransportHistoryDetails changeSetTransportHistoryDetails =
        new ChangeSetTransportHistoryDetails();

      changeSetTransportHistoryDetails.dtls.changeSetTransportHistoryID =
        changeSetTransportHistory.getID();
      changeSetTransportHistoryDetails.dtls.sourceSystemName =
        changeSetTransportHistory.getSourceSystemName();
      changeSetTransportHistoryDetails.dtls.targetSystemName =
        changeSetTransportHistory.getTargetSystemName();
      changeSetTransportHistoryDetails.dtls.transportedBy =
        changeSetTransportHistory.getTransportedBy();
      changeSetTransportHistoryDetails.dtls.transportedDate =
        changeSetTransportHistory.getTransportedDate();
      changeSetTransportHistoryDetails.dtls.changeSetID =
        changeSetTransportHistory.getChangeSet().getID();
      // The transport type is stored as its code rather than the entry object.
      changeSetTransportHistoryDetails.dtls.transportType =
        changeSetTransportHistory.getTransportType().getCode();

      changeSetTransportHistoryDetails.transportedByFullName =
        changeSetUser
          .getChangeSetUserFullName(changeSetTransportHistory.getTransportedBy());

      // The transporter's full name is shown only if it resolves locally; otherwise the flag stays
      // false.
      if (!StringUtil.isNullOrEmpty(changeSetTransportHistoryDetails.transportedByFullName)) {
        changeSetTransportHistoryDetails.isTransportedByUserExists = true;
      }

      listOfChangeSetTransportHistoryDetails.add(changeSetTransportHistoryDetails);
    }

    // Same newest-first ordering as the apply history, here on transportedDate.
    Collections.sort(listOfChangeSetTransportHistoryDetails,
      new Comparator<ChangeSetTransportHistoryDetails>() {

      @Override
      public int compare(final ChangeSetTransportHistoryDetails lhs,
        final ChangeSetTransportHistoryDetails rhs) {

        return lhs.dtls.transportedDate.compareTo(rhs.dtls.transportedDate);
      }

    });

    Collections.reverse(listOfChangeSetTransportHistoryDetails);

    for (final ChangeSetTransportHistoryDetails changeSetTransportHistory : listOfChangeSetTransportHistoryDetails) {
      changeSetTransportHistoryDtlsList.dtlsList.addRef(changeSetTransportHistory);
    }

    return changeSetTransportHistoryDtlsList;
  }

  /**
   * Builds one row per linked object, named from the live registry for open change sets (or
   * cancelled ones whose audit trail shows no release) and from the released XML for released
   * change sets, then sorts rows by type with the program-locale collator.
   */
  protected ChangeSetBusinessObjectLinkDetailsList
    getBusinessObjectDetails(final ChangeSet changeSet)
      throws AppException, InformationalException {

    final ChangeSetBusinessObjectLinkDetailsList chSetBOLinkDetailsList =
      new ChangeSetBusinessObjectLinkDetailsList();

    final Set<ChangeSetBusinessObjectLink> chSetBOLinkSet =
      changeSetBusinessObjectLinkDAO.searchByChangeSet(changeSet);

    // Starts empty and is replaced by the released content map only when the change set is
    // currently RELEASED, so a cancelled change set that was released before finds no document in
    // the released branch below.
    Map<BusinessObjectIdentifier, Document> boDocumentMap =
      new HashMap<BusinessObjectIdentifier, Document>();

    if (CHANGESETSTATUSEntry.RELEASED.getCode()
      .equals(changeSet.getStatus().getCode())) {

      final ReleasedChangeSet releasedChangeSet =
        releasedChangeSetDAO.readByChangeSet(changeSet);

      boDocumentMap =
        changeSetContentManager.getBusinessObjectXMLMap(releasedChangeSet);
    }

    for (final ChangeSetBusinessObjectLink chSetBOLink : chSetBOLinkSet) {

      final ChangeSetBusinessObjectLinkDetails chSetBOLinkDetails =
        new ChangeSetBusinessObjectLinkDetails();

      chSetBOLinkDetails.dtls.changeSetBusinessObjectLinkID =
        chSetBOLink.getID();

      chSetBOLinkDetails.dtls.addedBy = chSetBOLink.getAddedBy();

      // The added-by full name is first taken from the local lookup; for released change sets it
      // may be overwritten by the name recorded in the XML.
      chSetBOLinkDetails.addedByFullName = changeSetUser
        .getChangeSetUserFullName(chSetBOLinkDetails.dtls.addedBy);

      chSetBOLinkDetails.dtls.addedDate = chSetBOLink.getAddedDate();

      try {
        // For a released change set the first test is false, because getPreviousChangeSetState
        // sets flags only for cancelled ones, so control reaches the released branch.
        // getPreviousChangeSetState can run twice per link, reading the audit rows each time.
        if (CHANGESETSTATUSEntry.OPEN.getCode()
          .equals(changeSet.getStatus().getCode()) || getPreviousChangeSetState(
            changeSet).isOpen) {

          chSetBOLinkDetails.businessObjectName = informationalBOMRegistry
            .getRegisteredBusinessObjectModule(
              chSetBOLink.getBusinessObjectIdentifier().getBusinessObjectType())
            .getBusinessObjectInformation(
              chSetBOLink.getBusinessObjectIdentifier()).getName();

        } else if (CHANGESETSTATUSEntry.RELEASED.getCode()
          .equals(changeSet.getStatus().getCode())
            || getPreviousChangeSetState(changeSet).isReleased) {

          // For a cancelled change set that had been released, the map is empty and boDoc is null,
          // so the next call throws NullPointerException and the catch below supplies the name.
          final Document boDoc =
            boDocumentMap.get(chSetBOLink.getBusinessObjectIdentifier());

          final NodeList boNameList = boDoc
            .getElementsByTagName("BusinessObjectName");

          // If several BusinessObjectName elements are present, the last element's text ends up as
          // the name.
          for (int i = 0; i < boNameList.getLength(); i++) {

            if (Node.ELEMENT_NODE == boNameList.item(i).getNodeType()) {
              chSetBOLinkDetails.businessObjectName =
                boNameList.item(i).getTextContent();

            }
          }

          final NodeList boAddedByUserFullNameList = boDoc
            .getElementsByTagName(
              "BOAddedByUserFullName");

          // The recorded added-by names are used only when their count equals the count of name
          // elements; otherwise the locally resolved name from above stays.
          if (boNameList.getLength() == boAddedByUserFullNameList.getLength()) {

            for (int i = 0; i < boAddedByUserFullNameList.getLength(); i++) {

              if (Node.ELEMENT_NODE == boAddedByUserFullNameList
                .item(i).getNodeType()) {
                chSetBOLinkDetails.addedByFullName =
                  boAddedByUserFullNameList.item(i).getTextContent();

                final String addedByUserName =
                  changeSetUser.getChangeSetUserFullName(
                    chSetBOLinkDetails.dtls.addedBy);

                if (!StringUtil.isNullOrEmpty(addedByUserName)) {
                  chSetBOLinkDetails.isAddedByUserExists = true;
                }
              }
            }
          }
        }
      } catch (final NullPointerException e) {
        chSetBOLinkDetails.businessObjectName =
          ChangeSetConstants.kLocalizedDetails;
      }

      chSetBOLinkDetails.businessObjectType =
        chSetBOLink.getBusinessObjectIdentifier().getBusinessObjectType()
          .toString();

      chSetBOLinkDetails.dtls.businessObjectIdentifier =
        chSetBOLink.getBusinessObjectIdentifier().toString();

      chSetBOLinkDetails.dtls.changeSetID =
        chSetBOLink.getChangeSet().getID();

      chSetBOLinkDetailsList.dtlsList.addRef(chSetBOLinkDetails);

      // A fresh identifier struct is built so resolveBusinessObjectHomePage can be reused; it
      // parses the identifier's string form by splitting on "/".
      final ChangeSetBusinessObjectIdentifier chSetBOIdentifier =
        new ChangeSetBusinessObjectIdentifier();

      chSetBOIdentifier.businessObjectIdentifier =
        chSetBOLink.getBusinessObjectIdentifier().toString();
      chSetBOIdentifier.changeSetID =
        chSetBOLink.getChangeSet().getID();

      final BusinessObjectHomePageDetails businessObjectHomePageDetails =
        resolveBusinessObjectHomePage(chSetBOIdentifier);

      // hasBusinessObjectHomePage is true only when the registered module returns a non-empty home
      // page name.
      if (!StringUtil.isNullOrEmpty(businessObjectHomePageDetails.homePageName)) {
        chSetBOLinkDetails.hasBusinessObjectHomePage = true;
      }

    }

    // Sorts only by the type string using the program locale's collation; Collections.sort is
    // stable, so rows of the same type keep their set iteration order.
    final Collator collate = Collator.getInstance(
      new Locale(TransactionInfo.getProgramLocale()));

    Collections.sort(chSetBOLinkDetailsList.dtlsList,
      // Creating anonymous inner Comparator class
      new Comparator<ChangeSetBusinessObjectLinkDetails>() {

      @Override
      public int compare(final ChangeSetBusinessObjectLinkDetails currentDetails,
        final ChangeSetBusinessObjectLinkDetails nextDetails) {
        // Comparing two objects
        return collate.compare(currentDetails.businessObjectType,
          nextDetails.businessObjectType);

      }
    });

    return chSetBOLinkDetailsList;
  }

  protected void applyChangeSetWithOptionalRevert(
    final ChangeSetIDAndVersionDetails details,
    final Boolean isRevertEnabled)
      throws AppException, InformationalException {
    final ChangeSet changeSet =
      changeSetDAO.get(details.changeSetID);
    // Both apply entry points end here; the flag decides whether a revert change set is generated
    // and the version number goes to apply unchanged.
    changeSet.apply(isRevertEnabled, details.versionNo);
  }

  /**
   * Lists available target system.
   *
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public TargetSystemDtlsList listAvailableSystems()
    throws AppException, InformationalException {

    // Keeps only active systems (listSystems(false)) that also have a configuration transport
    // manager service row with the same system ID and status.
    final TargetSystemDtlsList targetSystemDtlsList =
      new TargetSystemDtlsList();

    final Iterator<TargetSystemDtls> targetSystemsIterator =
      listSystems(false).dtls.iterator();

    // The same indicator and key objects are reused for every system; each pass overwrites all
    // three key fields before the read.
    final NotFoundIndicator nfIndicator = new NotFoundIndicator();

    final NameSystemIDAndStatusKey nameAndStatusKey =
      new NameSystemIDAndStatusKey();

    final TargetSystemService targetSystemService =
      TargetSystemServiceFactory.newInstance();

    while (targetSystemsIterator.hasNext()) {

      final TargetSystemDtls targetSystemDtls = targetSystemsIterator.next();
      nameAndStatusKey.name =
        SYSTEMSERVICENAMEEntry.CONFIGTRANSPORTMANAGER.getCode();
      nameAndStatusKey.systemID = targetSystemDtls.systemID;
      nameAndStatusKey.status = targetSystemDtls.status;

      targetSystemService.readByNameSystemIDAndStatus(nfIndicator,
        nameAndStatusKey);

      // A system without a matching service row is left out of the result.
      if (!nfIndicator.isNotFound()) {
        targetSystemDtlsList.dtls.addRef(targetSystemDtls);
      }
    }
    return targetSystemDtlsList;
  }

  /**
   * With isAll false only ACTIVE systems are returned; with true every system is returned in
   * readAll order. Example: A active and B inactive give [A] or [A, B].
   */
  protected TargetSystemDtlsList listSystems(final Boolean isAll)
    throws AppException, InformationalException {
    final TargetSystemDtlsList targetSystemDtlsList =
      new TargetSystemDtlsList();

    final List<TargetSystem> targetSystems = targetSystemDAO.readAll();

    for (final TargetSystem targetSystem : targetSystems) {

      final TargetSystemDtls targetSystemDtls = new TargetSystemDtls();

      targetSystemDtls.createdBy = targetSystem.getCreatedBy();
      targetSystemDtls.createdDate = targetSystem.getCreationDate();
      // The status is stored from toString(), while the filter below compares getCode().
      targetSystemDtls.status = targetSystem.getStatus().toString();
      targetSystemDtls.systemName = targetSystem.getSystemName();
      targetSystemDtls.rootURL = targetSystem.getRootURL();
      targetSystemDtls.systemID = targetSystem.getID();
      targetSystemDtls.versionNo = targetSystem.getVersionNo();

      if (TARGETSYSTEMSTATUSEntry.ACTIVE.getCode()
        .equals(targetSystem.getStatus().getCode())) {
        targetSystemDtlsList.dtls.addRef(targetSystemDtls);
      } else if (isAll) {
        targetSystemDtlsList.dtls.addRef(targetSystemDtls);
      }
    }
    return targetSystemDtlsList;
  }

  /**
   * Lists the available business object types
   *
   * @param details
   *
   * @return list of available Business Object Types
   *
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public BusinessObjectTypeDetailsList listAvailableBusinessObjectTypes(
    final ChangeSetIDAndVersionDetails details)
      throws AppException, InformationalException {
    final ChangeSet changeSet =
      changeSetDAO.get(details.changeSetID);

    BusinessObjectTypeDetailsList businessObjectTypesList =
      new BusinessObjectTypeDetailsList();

    // Object types can be listed only for a change set that is not released; a released one fails
    // validation and no list is returned.
    if (!changeSet.getStatus().equals(CHANGESETSTATUSEntry.RELEASED)) {
      businessObjectTypesList = changeSet.listAvailableBusinessObjectTypes();
    } else {

      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_RELEASED_CHANGESET_CANNOT_PERFORM_ACTION());
      ValidationHelper.failIfErrorsExist();

    }

    return businessObjectTypesList;
  }

  /**
   * Searches the available business objects for the selected type(s), or
   * adds the selected business objects to the change set on save.
   *
   * @param bOTypeTabDetails
   * @param actionKey
   * @param bOInfoTabDetails
   *
   * @return information of available business objects
   *
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public BusinessObjectInformationDetailsList getBusinessObjects(
    final BusinessObjectTypeTabListDetails bOTypeTabDetails,
    final ActionKey actionKey,
    final BusinessObjectTypeTabListDetails bOInfoTabDetails)
      throws AppException, InformationalException {

    final ChangeSet changeset =
      changeSetDAO.get(bOTypeTabDetails.changeSetID);

    BusinessObjectInformationDetailsList businessObjectInformationDetailslist =
      new BusinessObjectInformationDetailsList();

    // The action key picks the mode, compared case-insensitively: the search action lists
    // available objects for the selected types, any other action requires a selection, and only
    // the save action adds it.
    if (ChangeSetConstants.kActionKeySearch
      .equalsIgnoreCase(actionKey.actionString.toString())) {

      if (0 == bOTypeTabDetails.businessObjectTypeIDTabList.length()) {
        ValidationHelper
          .addValidationError(CHANGESETExceptionCreator.ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_TYPE_NOT_SELECTED());
        ValidationHelper.failIfErrorsExist();

      }

      final BusinessObjectTypeDetailsList typeDetailsList =
        new BusinessObjectTypeDetailsList();

      // Each token is "type/name": "RULE/Rules" gives type RULE and name Rules. A token without a
      // slash makes typeAndNameArr[1] throw ArrayIndexOutOfBoundsException, and parts after a
      // second slash are ignored.
      final String[] typeTokens = bOTypeTabDetails.businessObjectTypeIDTabList.split("\t");

      for (int i = 0; i < typeTokens.length; i++) {
        final BusinessObjectTypeDetails bOTypeDetails =
          new BusinessObjectTypeDetails();

        final String[] typeAndNameArr =
          typeTokens[i].split("/");

        bOTypeDetails.businessObjectType = typeAndNameArr[0];
        bOTypeDetails.businessObjectTypeName = typeAndNameArr[1];
        typeDetailsList.typeDetails.addRef(bOTypeDetails);

      }

      businessObjectInformationDetailslist =
        changeset.getAvailableBusinessObjects(typeDetailsList);

      return businessObjectInformationDetailslist;

    } else {
      // Checked for every non-search action, so even an action other than save fails when nothing
      // is selected.
      if (0 == bOInfoTabDetails.businessObjectTypeIDTabList.length()) {
        ValidationHelper
          .addValidationError(CHANGESETExceptionCreator.ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED());
        ValidationHelper.failIfErrorsExist();
      }

      if (ChangeSetConstants.kActionKeySave
        .equalsIgnoreCase(actionKey.actionString.toString())) {

        final ChangeSet changeSet =
          changeSetDAO.get(bOTypeTabDetails.changeSetID);

        // Selected objects are parsed by getBusinessObjectIdentifierSet, splitting at the first
        // slash, and added by the entity.
        changeSet.addBusinessObjectToChangeSet(getBusinessObjectIdentifierSet(
          bOInfoTabDetails.businessObjectTypeIDTabList));

      }
    }
    // On the save path, and for any other non-search action, the returned list is always the empty
    // one created above.
    return businessObjectInformationDetailslist;
  }

  /**
   * Returns the open Change Sets for a given Business Object
   *
   * @param businessObjectIdentifier
   *
   * @return Set of Change Sets
   *
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public ChangeSetBusinessObjectLinkDetailsList getChangeSetsForBusinessObject(
    final BusinessObjectIdentifierKey businessObjectIdentifier)
      throws AppException, InformationalException {

    // Uses the entity-layer struct of the same simple name as the imported facade struct, hence
    // the fully qualified name; it only carries the identifier string into the DAO search.
    final norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDetails changeSetBOLinkDetails =
      new norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDetails();

    changeSetBOLinkDetails.businessObjectIdentifier =
      businessObjectIdentifier.businessObjectIdentifier.toString();
    final Set<ChangeSetBusinessObjectLink> changeSetBOLinkSet =
      changeSetBusinessObjectLinkDAO
        .searchByBusinessObjectID(changeSetBOLinkDetails);

    final ChangeSetBusinessObjectLinkDetailsList changeSetBOLinkList =
      new ChangeSetBusinessObjectLinkDetailsList();

    final Iterator<ChangeSetBusinessObjectLink> iter =
      changeSetBOLinkSet.iterator();

    while (iter.hasNext()) {

      final ChangeSetBusinessObjectLinkDetails details =
        new ChangeSetBusinessObjectLinkDetails();
      final ChangeSetBusinessObjectLink changeSetBOLink = iter.next();
      details.dtls.addedBy = changeSetBOLink.getAddedBy();
      details.addedByFullName = changeSetUser
        .getChangeSetUserFullName(changeSetBOLink.getAddedBy());
      details.dtls.addedDate = changeSetBOLink.getAddedDate();
      details.dtls.changeSetID = changeSetBOLink.getChangeSet().getID();

      // Each linking change set is re-read by ID and only OPEN ones are kept, so released and
      // cancelled change sets holding the object are not listed.
      final ChangeSet changeset =
        changeSetDAO.get(details.dtls.changeSetID);

      if (CHANGESETSTATUSEntry.OPEN.getCode()
        .equals(changeset.getStatus().getCode())) {
        // In this result businessObjectName holds the change set's name, not the object's.
        details.businessObjectName = changeset.getName();
        changeSetBOLinkList.dtlsList.add(details);
      }
    }
    return changeSetBOLinkList;
  }

  /**
   * Resolves the business object home page name and parameters
   *
   * @param chSetBOIdentifier
   *
   * @return BO home page details
   *
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public BusinessObjectHomePageDetails resolveBusinessObjectHomePage(
    final ChangeSetBusinessObjectIdentifier chSetBOIdentifier)
      throws AppException, InformationalException {

    // A plus sign in the type becomes a space: "Some+Type/12" gives type "Some Type" and key 12.
    // Splitting is on every slash, so a key containing a slash is cut at it.
    final String[] boTypeAndKey =
      chSetBOIdentifier.businessObjectIdentifier.split("/");

    final BusinessObjectIdentifier boIdentifier = BusinessObjectIdentifierFactoryImpl
      .get()
      .createBusinessObjectIdentifier(
        boTypeAndKey[0].replace('+',
          ' '),
        boTypeAndKey[1]);

    final BusinessObjectHomePageDetails boHomePageDetails =
      new BusinessObjectHomePageDetails();

    // The registered module is looked up again for each value; the name is set only when non-empty
    // and the parameters only when the module returns a non-null value.
    if (!StringUtil
      .isNullOrEmpty(informationalBOMRegistry
        .getRegisteredBusinessObjectModule(boIdentifier.getBusinessObjectType())
        .getHomePage())) {
      boHomePageDetails.homePageName = informationalBOMRegistry
        .getRegisteredBusinessObjectModule(boIdentifier.getBusinessObjectType())
        .getHomePage();

      if (null != informationalBOMRegistry
        .getRegisteredBusinessObjectModule(boIdentifier.getBusinessObjectType())
        .getHomePageParameters(boIdentifier)) {
        boHomePageDetails.homePageParameter = informationalBOMRegistry
          .getRegisteredBusinessObjectModule(
            boIdentifier.getBusinessObjectType())
          .getHomePageParameters(boIdentifier);
      }
    }
    return boHomePageDetails;
  }

  /**
   * Getting dependent business objects for the given BO identifier
   *
   * @param changeSetBOIdentifier
   *
   * @return list of dependent business objects
   *
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public ChangeSetBusinessObjectLinkDetailsList getDependentBusinessObjects(
    final ChangeSetBusinessObjectIdentifier changeSetBOIdentifier)
      throws AppException, InformationalException {

    final ChangeSetBusinessObjectLinkDetailsList changeSetBOList =
      new ChangeSetBusinessObjectLinkDetailsList();

    final ChangeSet changeSet =
      changeSetDAO.get(changeSetBOIdentifier.changeSetID);

    changeSetBOList.changeSetName = changeSet.getName();

    final String boIdentifierString = changeSetBOIdentifier.businessObjectIdentifier;

    // The type and key are split at the first slash, the same way getBusinessObjectIdentifierSet
    // does, so keys may contain slashes.
    final String boType = boIdentifierString.substring(0,
      boIdentifierString.indexOf("/"));

    final String boKey = boIdentifierString.substring(
      boIdentifierString.indexOf("/")
        + 1,
      boIdentifierString.length());

    final BusinessObjectIdentifier boIdentifier = BusinessObjectIdentifierFactoryImpl
      .get()
      .createBusinessObjectIdentifier(boType, boKey);

    // Dependencies are computed in the context of this change set, and each one becomes a row
    // carrying its name, type and related business object.
    final List<BusinessObjectDependency> boDependencyList =
      autoDependency.getDependency(boIdentifier, changeSet);

    for (final BusinessObjectDependency boDependency : boDependencyList) {

      final ChangeSetBusinessObjectLinkDetails changeSetBOLinkDetails =
        new ChangeSetBusinessObjectLinkDetails();

      changeSetBOLinkDetails.dtls.businessObjectIdentifier =
        boDependency.getBOIdentifier().toString();
      changeSetBOLinkDetails.businessObjectName = boDependency.getName();
      changeSetBOLinkDetails.businessObjectType =
        boDependency.getBOIdentifier().getBusinessObjectType().get();
      changeSetBOLinkDetails.relatedBusinessObject =
        boDependency.getRelatedBusinessObject().get();

      changeSetBOList.dtlsList.add(changeSetBOLinkDetails);
    }

    return changeSetBOList;
  }

  /**
   * Returns list of changeset and business object details newly added
   *
   * @param details
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  public ChangeSetBusinessObjectDetails addDependentBusinessObjectsConfirm(
    final ChangeSetBusinessObjectDetails details)
      throws AppException, InformationalException {

    // An empty selection fails before the change set is read.
    if (0 == details.businessObjectIdentifierTabList.length()) {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_CHANGESET_XRV_DEPENDENT_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED());
      ValidationHelper.failIfErrorsExist();
    }

    final ChangeSetBusinessObjectDetails changeSetBusinessObjectDetails =
      new ChangeSetBusinessObjectDetails();

    changeSetBusinessObjectDetails.changeSetID = details.changeSetID;

    final ChangeSet changeSet =
      changeSetDAO.get(details.changeSetID);

    changeSetBusinessObjectDetails.changeSetName = changeSet.getName();

    // The selection is echoed back unchanged along with the change set ID and name.
    changeSetBusinessObjectDetails.businessObjectIdentifierTabList =
      details.businessObjectIdentifierTabList;

    changeSet.addBusinessObjectToChangeSet(getBusinessObjectIdentifierSet(
      details.businessObjectIdentifierTabList));

    return changeSetBusinessObjectDetails;
  }

  /**
   * Returns transport success messages for the change set and target system.
   *
   * @param transportStatusDetails
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  public InformationalMsgDtlsList getTransportStatus(
    final TransportStatusDetails transportStatusDetails)
      throws AppException, InformationalException {

    final ChangeSet changeSet =
      changeSetDAO.get(transportStatusDetails.changeSetID);

    // Each transport row of this change set whose target matches the requested system adds one
    // success message, so two transports to the same system give two messages.
    final Set<ChangeSetTransportHistory> chSetTranHstrySet =
      changeSetTransportHistoryDAO
        .searchByChangeSet(changeSet);

    final InformationalManager informationalManager =
      TransactionInfo.getInformationalManager();

    final InformationalMsgDtlsList informationalMsgDtlsList =
      new InformationalMsgDtlsList();

    for (final ChangeSetTransportHistory chSetTranHstry : chSetTranHstrySet) {

      if (chSetTranHstry.getTargetSystemName()
        .equals(transportStatusDetails.systemName) && chSetTranHstry
          .getChangeSet().getID() == transportStatusDetails.changeSetID) {
        // The message takes the change set name and the system name as its two arguments and is
        // queued as a warning.
        final LocalisableString msgString =
          new LocalisableString(WSRESPONSES.TRANSPORT_SUCCESS_MESSAGE)
            .arg(changeSet.getName()).arg(transportStatusDetails.systemName);
        informationalManager.addInformationalMsg(msgString, "",
          InformationalElement.InformationalType.kWarning);
      }
    }

    // Every message the transaction's informational manager holds is returned, one row per string.
    final String messages[] = informationalManager.obtainInformationalAsString();

    for (final String msgText : messages) {

      final InformationalMsgDtls informationalMsgDtls =
        new InformationalMsgDtls();
      informationalMsgDtls.informationalMsgText = msgText;
      informationalMsgDtlsList.dtls.addRef(informationalMsgDtls);
    }
    return informationalMsgDtlsList;

  }

  /**
   * Only a cancelled change set gets any flags: scanning its audit rows, a RELEASE row sets
   * isReleased and stops, and each earlier non-RELEASE row sets isOpen. Rows X then RELEASE give
   * both flags; only non-RELEASE rows give isOpen; no rows give neither. Any other status returns
   * both false.
   */
  protected ChangeSetListDetails
    getPreviousChangeSetState(final ChangeSet changeSet)
      throws AppException, InformationalException {

    final ChangeSetListDetails changeSetListDetails =
      new ChangeSetListDetails();

    if (CHANGESETSTATUSEntry.CANCELLED.getCode()
      .equals(changeSet.getStatus().getCode())) {

      final Set<ChangeSetAudit> changeSetAuditSet =
        changeSetAuditDAO.searchByChangeSet(changeSet);

      final Iterator<ChangeSetAudit> iterator = changeSetAuditSet.iterator();

      while (iterator.hasNext()) {

        final ChangeSetAudit changeSetAudit = iterator.next();

        if (CHANGESETAUDITTRANSITIONEntry.RELEASE
          .equals(changeSetAudit.getAction())) {
          changeSetListDetails.isReleased = true;

          break;

        } else {
          changeSetListDetails.isOpen = true;
        }
      }

      // Both returns hand back the same struct; the first only ends the cancelled branch.
      return changeSetListDetails;
    }
    return changeSetListDetails;
  }

  /**
   * List all changesets in open and deleted states
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */
  @Override
  public ChangeSetDetailsList listOpenChangeSet()
    throws AppException, InformationalException {

    // Lists OPEN and CANCELLED change sets in readAll order; there is no sorting and no
    // revert-name filtering here.
    final ChangeSetDetailsList changeSetDetailsList =
      new ChangeSetDetailsList();

    final List<ChangeSet> changeSets = changeSetDAO.readAll();

    for (final ChangeSet changeSet : changeSets) {

      if (CHANGESETSTATUSEntry.OPEN.getCode()
        .equals(changeSet.getStatus().getCode()) || CHANGESETSTATUSEntry.CANCELLED
          .getCode().equals(changeSet.getStatus().getCode())) {

        final ChangeSetListDetails changeSetListDetails =
          new ChangeSetListDetails();

        changeSetListDetails.dtls.changeSetID = changeSet.getID();
        changeSetListDetails.dtls.changeSetName = changeSet.getName();
        changeSetListDetails.dtls.comments = changeSet.getComments();
        changeSetListDetails.dtls.createdBy = changeSet.getCreatedBy();
        changeSetListDetails.dtls.releasedDate =
          changeSet.getReleasedDate();
        changeSetListDetails.dtls.creationDate = changeSet.getCreationDate();
        changeSetListDetails.dtls.status = changeSet.getStatus().getCode();
        changeSetListDetails.dtls.systemSource =
          changeSet.getSystemSource().getCode();
        changeSetListDetails.dtls.versionNo = changeSet.getVersionNo();

        // The flags come from setIndicatorsForList, so cancelled rows show isDeleted and never
        // hasBusinessObjects.
        final ChangeSetListDetails indicatorDetails = setIndicatorsForList(changeSet);

        changeSetListDetails.isApplyWithConfigurationOn =
          indicatorDetails.isApplyWithConfigurationOn;

        changeSetListDetails.isApplyWithConfigurationOff =
          indicatorDetails.isApplyWithConfigurationOff;

        changeSetListDetails.isOpen = indicatorDetails.isOpen;
        changeSetListDetails.isRevert = indicatorDetails.isRevert;
        changeSetListDetails.isDeleted = indicatorDetails.isDeleted;
        changeSetListDetails.isNotReleased = indicatorDetails.isNotReleased;
        changeSetListDetails.hasBusinessObjects =
          indicatorDetails.hasBusinessObjects;
        changeSetListDetails.isReleased = indicatorDetails.isReleased;

        changeSetListDetails.createdByFullName =
          changeSetUser.getChangeSetUserFullName(changeSet.getCreatedBy());

        changeSetDetailsList.dtlsList.addRef(changeSetListDetails);
      }
    }

    return changeSetDetailsList;
  }

  /**
   * List all released change sets.
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetDetailsList listReleasedChangeSet()
    throws AppException, InformationalException {

    final ChangeSetDetailsList changeSetDetailsList =
      new ChangeSetDetailsList();

    // Only change sets the DAO reports as released, in the order it returns them.
    final List<ChangeSet> changeSets = changeSetDAO.searchByReleasedStatus();

    for (final ChangeSet changeSet : changeSets) {

      final ChangeSetListDetails changeSetListDetails =
        new ChangeSetListDetails();

      changeSetListDetails.dtls.changeSetID = changeSet.getID();
      changeSetListDetails.dtls.changeSetName = changeSet.getName();
      changeSetListDetails.dtls.comments = changeSet.getComments();
      changeSetListDetails.dtls.createdBy = changeSet.getCreatedBy();
      changeSetListDetails.dtls.releasedDate = changeSet.getReleasedDate();
      changeSetListDetails.dtls.creationDate = changeSet.getCreationDate();
      changeSetListDetails.dtls.status = changeSet.getStatus().getCode();
      changeSetListDetails.dtls.systemSource =
        changeSet.getSystemSource().getCode();

      // Remote change sets show their source system; local ones show this system's configured name
      // when one is set, and otherwise leave the name empty.
      if (CHANGESETSOURCEEntry.REMOTE.getCode()
        .equals(changeSet.getSystemSource().getCode())) {
        changeSetListDetails.isRemote = true;
        changeSetListDetails.dtls.remoteSystemName =
          changeSet.getRemoteSystemName();

      } else if (CHANGESETSOURCEEntry.LOCAL.getCode()
        .equals(changeSet.getSystemSource().getCode())
          && !StringUtil.isNullOrEmpty(Configuration
            .getProperty(EnvVars.ENV_SYSTEM_NAME))) {

        changeSetListDetails.dtls.remoteSystemName =
          Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME);
      }

      changeSetListDetails.dtls.versionNo = changeSet.getVersionNo();

      final ChangeSetListDetails indicatorDetails = setIndicatorsForList(changeSet);

      changeSetListDetails.isApplyWithConfigurationOn =
        indicatorDetails.isApplyWithConfigurationOn;
      changeSetListDetails.isApplyWithConfigurationOff =
        indicatorDetails.isApplyWithConfigurationOff;
      changeSetListDetails.isOpen = indicatorDetails.isOpen;
      changeSetListDetails.isRevert = indicatorDetails.isRevert;
      changeSetListDetails.isDeleted = indicatorDetails.isDeleted;
      changeSetListDetails.isNotReleased = indicatorDetails.isNotReleased;
      changeSetListDetails.hasBusinessObjects =
        indicatorDetails.hasBusinessObjects;
      changeSetListDetails.isReleased = indicatorDetails.isReleased;
      changeSetListDetails.isEncrypt = ChangeSetConstants.kActionKeyTrue;
      changeSetListDetails.isNotEncrypt = ChangeSetConstants.kActionKeyFalse;

      // The transport document is built for each row only to read the creator's recorded full
      // name.
      final Document changeSetDoc =
        changeSetTransportManager.getChangeSetForAutomaticTransport(changeSet);

      final NodeList createdByUserFullName =
        changeSetDoc.getElementsByTagName(
          "CreatedByUserFullName");

      for (int i = 0; i < createdByUserFullName.getLength(); i++) {

        if (Node.ELEMENT_NODE == createdByUserFullName.item(i)
          .getNodeType()) {
          changeSetListDetails.createdByFullName =
            createdByUserFullName.item(i).getTextContent();

          final String createdByUserName =
            changeSetUser.getChangeSetUserFullName(changeSet.getCreatedBy());

          // isCreatedByUserExists is true only when the creator also resolves locally.
          if (!StringUtil.isNullOrEmpty(createdByUserName)) {
            changeSetListDetails.isCreatedByUserExists = true;
          }
        }
      }

      changeSetDetailsList.dtlsList.addRef(changeSetListDetails);
    }

    return changeSetDetailsList;
  }

  /**
   * Export Change Set.
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetXMLDocument export(
    final ChangeSetIDAndVersionDetails details)
      throws AppException, InformationalException {

    final ChangeSetXMLDocument changeSetXMLDocument =
      new ChangeSetXMLDocument();

    final ChangeSetKey changeSetKey = new ChangeSetKey();

    changeSetKey.changeSetID = details.changeSetID;

    final ChangeSet changeSet =
      changeSetDAO.get(changeSetKey.changeSetID);

    final String xmlString;

    // Encryption is chosen by comparing the string flag with the true action-key constant; any
    // other value, including other spellings, produces plain XML.
    if (details.encryptInd
      .equals(ChangeSetConstants.kActionKeyTrue)) {
      xmlString = changeSet.downloadChangeSet(true);
    } else {
      xmlString = changeSet.downloadChangeSet(false);
    }

    // Encoded as UTF-8 like getChangeSetXMLDocument; on an encoding error the blob stays unset and
    // only a verbose trace is logged.
    try {

      changeSetXMLDocument.changeSetXMLDocument =
        new Blob(xmlString.getBytes("UTF-8"));

    } catch (final UnsupportedEncodingException e) {
      if (Trace.atLeast(Trace.kTraceVerbose)) {
        Trace.kTopLevelLogger.info(CHANGESET.INF_CHANGESET_FAIL_UTF8_ENCODING);
      }
    }

    changeSetXMLDocument.changeSetName = changeSet.getName() + ".xml";

    return changeSetXMLDocument;

  }

  /**
   * View change set details for the tab display.
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetDetails viewChangeSetTabDetails(final ChangeSetKey key)
    throws AppException, InformationalException {

    // Returns only the core fields; no indicators are computed for the tab view.
    final ChangeSet changeSet = changeSetDAO.get(key.changeSetID);

    return populateChangeSetFields(changeSet);

  }

  /**
   * Resolve Initial and Successive Apply Action.
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */
  @Override
  public ActionKey resolveInitialAndSuccessiveApplyAction(
    ChangeSetIDAndVersionDetails details)
      throws AppException, InformationalException {

    ActionKey actionKey = new ActionKey();
    ChangeSet changeSet =
      changeSetDAO.get(details.changeSetID);

    // Any apply history row, however old, makes the next apply a successive one.
    if (changeSetApplyHistoryDAO.searchByChangeSet(changeSet).isEmpty()) {
      actionKey.actionString = ChangeSetConstants.kInitialApply;
    } else {
      actionKey.actionString = ChangeSetConstants.kSuccessiveApply;
    }

    return actionKey;
  }

  protected ChangeSetDetailsList getAllChangeSetsInfo()
    throws AppException, InformationalException {

    final ChangeSetDetailsList changeSetDetailsList =
      new ChangeSetDetailsList();

    final List<ChangeSet> changeSets = changeSetDAO.readAll();

    // Excludes every change set whose name contains the revert suffix anywhere, not only at the
    // end.
    final List<ChangeSet> filteredChangeSetList = new ArrayList<ChangeSet>();

    for (final ChangeSet changeset : changeSets) {
      if (changeset.getName().contains(ChangeSetConstants.kRevertSuffix)) {
        continue;
      } else {
        filteredChangeSetList.add(changeset);
      }

    }

    for (final ChangeSet changeSet : filteredChangeSetList) {

      final ChangeSetListDetails changeSetListDetails =
        new ChangeSetListDetails();

      changeSetListDetails.dtls.changeSetID = changeSet.getID();
      changeSetListDetails.dtls.changeSetName = changeSet.getName();
      changeSetListDetails.dtls.comments = changeSet.getComments();
      changeSetListDetails.dtls.createdBy = changeSet.getCreatedBy();
      changeSetListDetails.dtls.releasedDate = changeSet.getReleasedDate();
      changeSetListDetails.dtls.creationDate = changeSet.getCreationDate();
      changeSetListDetails.dtls.status = changeSet.getStatus().getCode();
      changeSetListDetails.dtls.systemSource =
        changeSet.getSystemSource().getCode();
      changeSetListDetails.dtls.versionNo = changeSet.getVersionNo();
      // The deletion date is copied so sortChangeSets can order the deleted group by it.
      changeSetListDetails.dtls.deletionDate = changeSet.getDeletedDate();

      final ChangeSetListDetails indicatorDetails = setIndicatorsForList(changeSet);

      changeSetListDetails.isApplyWithConfigurationOn =
        indicatorDetails.isApplyWithConfigurationOn;
      changeSetListDetails.isApplyWithConfigurationOff =
        indicatorDetails.isApplyWithConfigurationOff;
      changeSetListDetails.isOpen = indicatorDetails.isOpen;

      changeSetListDetails.isRevert = indicatorDetails.isRevert;
      changeSetListDetails.isDeleted = indicatorDetails.isDeleted;
      changeSetListDetails.isNotReleased = indicatorDetails.isNotReleased;
      changeSetListDetails.hasBusinessObjects =
        indicatorDetails.hasBusinessObjects;
      changeSetListDetails.isReleased = indicatorDetails.isReleased;

      // The creator's full name is resolved locally for each row.
      changeSetListDetails.createdByFullName =
        changeSetUser.getChangeSetUserFullName(changeSet.getCreatedBy());

      changeSetListDetails.isEncrypt = ChangeSetConstants.kActionKeyTrue;
      changeSetListDetails.isNotEncrypt = ChangeSetConstants.kActionKeyFalse;

      changeSetDetailsList.dtlsList.addRef(changeSetListDetails);
    }
    return changeSetDetailsList;
  }

  /**
   * Splits rows by the first true flag in the order isOpen, isReleased, isDeleted; a row with none
   * of them is dropped. The output is open rows by creation date, then released rows by release
   * date, then deleted rows by deletion date, each newest first.
   */
  protected ChangeSetDetailsList
    doSort(ChangeSetDetailsList changeSetDetailsList)
      throws AppException, InformationalException {

    List<ChangeSetListDetails> openChangeSets =
      new ArrayList<ChangeSetListDetails>();

    List<ChangeSetListDetails> releasedChangeSets =
      new ArrayList<ChangeSetListDetails>();

    List<ChangeSetListDetails> deletedChangeSets =
      new ArrayList<ChangeSetListDetails>();

    final ChangeSetDetailsList sortedChangeSetsFinalList =
      new ChangeSetDetailsList();

    for (ChangeSetListDetails changeSetListDetails : changeSetDetailsList.dtlsList) {

      if (changeSetListDetails.isOpen) {
        openChangeSets.add(changeSetListDetails);
      } else if (changeSetListDetails.isReleased) {
        releasedChangeSets.add(changeSetListDetails);
      } else if (changeSetListDetails.isDeleted) {
        deletedChangeSets.add(changeSetListDetails);
      }
    }

    // The status is passed as a localized string that sortChangeSets compares with the same
    // localized strings, so both sides are produced in the same call.
    openChangeSets = sortChangeSets(openChangeSets,
      CHANGESETSTATUSEntry.OPEN.toUserLocaleString());

    for (ChangeSetListDetails changesetlistdetails : openChangeSets) {
      sortedChangeSetsFinalList.dtlsList.addRef(changesetlistdetails);
    }

    releasedChangeSets = sortChangeSets(releasedChangeSets,
      CHANGESETSTATUSEntry.RELEASED.toUserLocaleString());

    for (ChangeSetListDetails changesetlistdetails : releasedChangeSets) {
      sortedChangeSetsFinalList.dtlsList.addRef(changesetlistdetails);
    }

    deletedChangeSets = sortChangeSets(deletedChangeSets,
      CHANGESETSTATUSEntry.CANCELLED.toUserLocaleString());

    for (ChangeSetListDetails changesetlistdetails : deletedChangeSets) {
      sortedChangeSetsFinalList.dtlsList.addRef(changesetlistdetails);
    }
    return sortedChangeSetsFinalList;

  }

  /**
   * Chooses the date field by status string and sorts in place, then reverses for newest first;
   * for creation dates on days 1, 3 and 2 the order becomes 3, 2, 1. An unrecognized status leaves
   * the list unchanged. The same list object is returned.
   */
  protected List<ChangeSetListDetails> sortChangeSets(
    final List<ChangeSetListDetails> changeSets,
    final String status)
      throws AppException, InformationalException {

    if (CHANGESETSTATUSEntry.OPEN.toUserLocaleString().equals(status)) {

      Collections.sort(changeSets, new Comparator<ChangeSetListDetails>() {

        @Override
        public int compare(final ChangeSetListDetails currentDetails,
          final ChangeSetListDetails nextDetails) {

          return currentDetails.dtls.creationDate
            .compareTo(nextDetails.dtls.creationDate);
        }

      });
      Collections.reverse(changeSets);

    } else if (CHANGESETSTATUSEntry.RELEASED.toUserLocaleString()
      .equals(status)) {
      Collections.sort(changeSets, new Comparator<ChangeSetListDetails>() {

        @Override
        public int compare(final ChangeSetListDetails currentDetails,
          final ChangeSetListDetails nextDetails) {

          return currentDetails.dtls.releasedDate
            .compareTo(nextDetails.dtls.releasedDate);
        }

      });
      Collections.reverse(changeSets);
    } else if (CHANGESETSTATUSEntry.CANCELLED.toUserLocaleString()
      .equals(status)) {
      Collections.sort(changeSets, new Comparator<ChangeSetListDetails>() {

        @Override
        public int compare(final ChangeSetListDetails currentDetails,
          final ChangeSetListDetails nextDetails) {

          return currentDetails.dtls.deletionDate
            .compareTo(nextDetails.dtls.deletionDate);
        }

      });
      Collections.reverse(changeSets);
    }

    return changeSets;
  }

  /**
   * Change Set Undo History for the main Change Set
   *
   * @throws AppException -- general application exception
   * @throws InformationalException -- general informational exception
   */

  @Override
  public ChangeSetApplyHistoryDetailsList listChangeSetUndoHistory(
    final ChangeSetKey key)
      throws AppException, InformationalException {

    final ChangeSetApplyHistoryDetailsList chSetUndoHstryDtlsList =
      new ChangeSetApplyHistoryDetailsList();

    final ChangeSetKey changeSetKey = new ChangeSetKey();

    // The revert change set is the one named by the original's associatedWith value.
    final ChangeSet revertChangeSet =
      changeSetDAO.readByName(changeSetDAO.get(key.changeSetID)
        .getAssociatedWith());

    // When no revert change set is found, the empty list is returned; otherwise its apply history,
    // newest first, stands for the undo history of the original.
    if (null != revertChangeSet) {
      changeSetKey.changeSetID = revertChangeSet.getID();

      return listChangeSetApplyHistory(changeSetKey);
    }

    return chSetUndoHstryDtlsList;

  }

}
