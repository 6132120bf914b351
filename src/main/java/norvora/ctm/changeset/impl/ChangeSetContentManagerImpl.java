package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.ctm.changeset.externalise.impl.XMLConverter;
import norvora.ctm.changesethistory.impl.ChangeSetApplyHistoryDAO;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@AccessLevel(AccessLevelType.RESTRICTED)
class ChangeSetContentManagerImpl implements
  ChangeSetContentManager {

  /**
   * Change set DAO
   */
  @Inject
  private ChangeSetDAO changeSetDAO;

  /**
   * Change set business object link DAO
   */
  @Inject
  private ChangeSetBusinessObjectLinkDAO changeSetBusinessObjectLinkDAO;

  /**
   * XML converter
   */
  @Inject
  private XMLConverter xmlConvertor;

  /**
   * Change set apply history DAO.
   */
  @Inject
  private ChangeSetApplyHistoryDAO changeSetApplyHistoryDAO;

  /**
   * Lists the change sets whose status code matches the given state code.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> listChangeSet(
    final String stateCode)
    throws AppException, InformationalException {

    final List<ChangeSet> retChangeSetList = new ArrayList<ChangeSet>();

    final List<ChangeSet> changeSetList = changeSetDAO.readAll();

    for (final ChangeSet changeSet : changeSetList) {
      if (stateCode.equals(changeSet.getStatus().getCode())) {
        retChangeSetList.add(changeSet);
      }
    }
    return retChangeSetList;
  }

  /**
   * Lists all change sets.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> listChangeSet()
    throws AppException, InformationalException {
    return changeSetDAO.readAll();
  }

  /**
   * Lists the open change sets containing the given business object.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> listOpenChangeSetWithBO(
    final BusinessObjectIdentifier businessObjectIdentifier)
    throws AppException, InformationalException {
    final Set<BusinessObjectIdentifier> boIdentifierSet = new HashSet<BusinessObjectIdentifier>();
    boIdentifierSet.add(businessObjectIdentifier);

    return listOpenChangeSetWithBOSet(boIdentifierSet);
  }

  /**
   * Lists the open change sets containing any of the given business objects.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> listOpenChangeSetWithBOSet(
    final Set<BusinessObjectIdentifier> boIdentifierSet)
    throws AppException, InformationalException {

    final List<ChangeSet> retChangeSetList = new ArrayList<ChangeSet>();

    final List<ChangeSet> changeSetList =
      listChangeSet(CHANGESETSTATUSEntry.OPEN.getCode());

    for (final ChangeSet changeSet : changeSetList) {
      final Set<ChangeSetBusinessObjectLink> chSetBOLinkSet = changeSetBusinessObjectLinkDAO
        .searchByChangeSet(changeSet);

      for (final ChangeSetBusinessObjectLink chSetBOLink : chSetBOLinkSet) {
        if (boIdentifierSet.contains(chSetBOLink.getBusinessObjectIdentifier())) {
          retChangeSetList.add(changeSet);
          break;
        }
      }
    }
    return retChangeSetList;
  }

  /**
   * Maps each business object in the released change set contents to its
   * own XML document.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Map<BusinessObjectIdentifier, Document> getBusinessObjectXMLMap(
    final ReleasedChangeSet releasedChangeSet) {

    final Map<BusinessObjectIdentifier, Document> boDocumentMap = new HashMap<BusinessObjectIdentifier, Document>();
    final BusinessObjectIdentifierFactory boIdentifierFactory = BusinessObjectIdentifierFactoryImpl
      .get();

    final Document changesetDocument = xmlConvertor
      .convertXMLStringToDocument(releasedChangeSet
        .getChangeSetContents());

    final NodeList businessObjectNodes = changesetDocument
      .getElementsByTagName("BusinessObject");

    // loop through all nodes
    for (int i = 0; i < businessObjectNodes.getLength(); ++i) {

      final Node businessObjectNode = businessObjectNodes.item(i);

      final Document boDocument = XMLParserCache.getDocumentBuilder(true).newDocument();
      final Node importedNode = boDocument.importNode(
        businessObjectNode, true);

      boDocument.appendChild(importedNode);
      // Create Business Identifier object for this businsess object
      NodeList nodelist = boDocument
        .getElementsByTagName("BusinessObjectKey");
      final Node keyNode = nodelist.item(0);
      nodelist = boDocument
        .getElementsByTagName("BusinessObjectType");
      final Node boTypeNode = nodelist.item(0);

      final BusinessObjectIdentifier boIdentifier = boIdentifierFactory
        .createBusinessObjectIdentifier(boTypeNode.getTextContent(),
          keyNode.getTextContent());

      boDocumentMap.put(boIdentifier, boDocument);
    }

    return boDocumentMap;
  }

  /**
   * Determines if undo is enabled for the change set.
   * It will be enabled if there is no recent undo date or the recent
   * undo date is before the recent apply date.
   *
   * @param changeSet
   *
   * @return true if undo is enabled
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Boolean isUndoEnabled(final ChangeSet changeSet)
    throws AppException, InformationalException {

    final DateTime recentUndoDate = changeSetApplyHistoryDAO
      .getRecentUndoDateForChangeSet(changeSet);
    if (recentUndoDate.equals(DateTime.kZeroDateTime)
      || recentUndoDate.before(changeSetApplyHistoryDAO
        .getRecentApplyDateForChangeSet(changeSet))) {
      return Boolean.TRUE;
    } else {
      return Boolean.FALSE;
    }

  }

}
