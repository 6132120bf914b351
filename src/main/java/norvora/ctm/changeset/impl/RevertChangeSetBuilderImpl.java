package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.ctm.changeset.externalise.impl.ExternaliseChangeSetContent;
import norvora.ctm.changeset.externalise.impl.XMLConverter;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

import java.util.Map;

import org.w3c.dom.Document;

/**
 * Implements the builder operation.
 * 
 * NOTE:
 * 
 * Changes can be made to the implementation as required.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class RevertChangeSetBuilderImpl implements RevertChangeSetBuilder {

  @Inject
  private ChangeSetDAO changeSetDAO;

  @Inject
  private ExternaliseChangeSetContent externaliseChangeSetContent;

  @Inject
  private XMLConverter xmlConverter;

  @Inject
  private ReleasedChangeSetDAO releasedChangeSetDAO;

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet
    buildRevertChangeSet(ChangeSet changeSet,
      Map<BusinessObjectIdentifier, Document> boDocumentMap)
      throws AppException,
        InformationalException {

    String changeSetName = changeSet.getName();
    String changeSetComments = ChangeSetConstants.kRevertChangeSetComment + "\""
      + changeSetName + "\"";

    ChangeSet revertChangeSet = changeSetDAO.createChangeSet(
      changeSetName + ChangeSetConstants.kRevertSuffix, changeSetComments);

    ChangeSetKey changeSetKey = new ChangeSetKey();
    changeSetKey.changeSetID = revertChangeSet.getID();

    // NOTE: The return value of this method is required when calling
    // externaliseChangeSetContent.createChangeSetXMLDocument below.
    Map<BusinessObjectIdentifier, Document> revertChangeSetBODocumentMap = associateBusinessObjectsWithRevertChangeSet(changeSet,
      revertChangeSet, boDocumentMap);

    revertChangeSet.setStatus(CHANGESETSTATUSEntry.RELEASED);
    revertChangeSet.setReleasedBy(TransactionInfo.getProgramUser());
    revertChangeSet.setReleasedDate(DateTime.getCurrentDateTime());
    // Set the associated change set after the business object links are
    // associated with the revert change set.
    revertChangeSet.setAssociatedChangeSet(changeSetName);
    revertChangeSet.modify(revertChangeSet.getVersionNo());

    Document changeSetDoc = externaliseChangeSetContent.createChangeSetXMLDocument(
      revertChangeSet, true, revertChangeSetBODocumentMap);
    String xml = xmlConverter.convertXMLDocumentToString(changeSetDoc);

    ReleasedChangeSet releasedChangeSet = releasedChangeSetDAO.newInstance();

    releasedChangeSet.setChangeSet(revertChangeSet);
    releasedChangeSet.setChangeSetContents(xml);

    releasedChangeSet.insert();

    // Returns the change set which has been created
    return revertChangeSet;
  }

  /**
   * This helper method associates {@code ChangeSetBusinessObjectLink} objects
   * with the {@code ChangeSet} being built.
   * 
   * @param changeSet
   * @param revertChangeSet
   * @param boDocumentMap
   * @return the revert change set document map; this map is basically composed
   * of the business objects that were made part of the revert change set, and
   * their respective business object documents.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Map<BusinessObjectIdentifier, Document>
    associateBusinessObjectsWithRevertChangeSet(ChangeSet changeSet,
      ChangeSet revertChangeSet,
      Map<BusinessObjectIdentifier, Document> boDocumentMap)
      throws AppException,
        InformationalException {

    RevertChangeSetConstructionHandler handler = new RevertChangeSetConstructionHandler(
      changeSet, revertChangeSet);

    handler.construct(boDocumentMap);

    return handler.getRevertChangeSetDocumentMap();
  }
}
