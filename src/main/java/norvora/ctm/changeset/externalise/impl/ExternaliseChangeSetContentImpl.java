/*
 * Builds the XML document that externalises a change set: a ChangeSet root holding identifier,
 * revert, version, locale, audit, integrity and instruction headers, followed by the business
 * object content. Each linked business object's XML comes from the read-and-upsert modules
 * registered for its type and is enriched with its name and who added it. In revert mode, deleted
 * objects instead take only their header from a document map the caller supplies. The content is
 * built twice: first into a scratch document whose string form feeds the integrity hash and the
 * instruction parser, then into the returned document. The ADD and DELETE identifier lists kept in
 * instance fields are filled while content is built and read afterwards to split objects into
 * instructions, each group ordered by a business object graph.
 */
package norvora.ctm.changeset.externalise.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.core.impl.EnvVars;
import norvora.ctm.audit.internal.impl.ChangeSetAudit;
import norvora.ctm.audit.internal.impl.ChangeSetAuditDAO;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLink;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLinkDAO;
import norvora.ctm.changeset.impl.ChangeSetConstants;
import norvora.ctm.changeset.impl.ChangeSetUser;
import norvora.ctm.internal.registry.impl.InformationalBOMRegistry;
import norvora.ctm.internal.registry.impl.ReadAndUpsertBOMRegistry;
import norvora.message.CHANGESET;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.resources.XMLParserCache;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Responsible for creating XML Document by iterating over Change Set entities.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
final class ExternaliseChangeSetContentImpl implements
  ExternaliseChangeSetContent {

  @Inject
  private ChangeSetAuditDAO changeSetAuditDAO;

  @Inject
  private ReadAndUpsertBOMRegistry readAndUpsertBOMRegistry;

  @Inject
  private InformationalBOMRegistry informationalBOMRegistry;

  /**
   * Supplies the links between a change set and its business objects; both content builders query
   * it for the change set being externalised.
   */
  @Inject
  private ChangeSetBusinessObjectLinkDAO chSetBusinessObjectLinkDAO;

  /**
   * Serialises the scratch business object document so its text can be hashed and parsed for
   * instructions.
   */
  @Inject
  private XMLConverter xmlConverter;

  /**
   * Taken from the factory's static accessor rather than injected; each instruction header asks it
   * for fresh graphs.
   */
  private final BusinessObjectGraphFactory boGraphFactory =
    BusinessObjectGraphFactoryImpl.get();

  @Inject
  private ChangeSetUser changeSetUser;

  /**
   * String forms of identifiers whose link action is ADD, appended by both content builders and
   * read by createInstructionHeader. Nothing in this class clears them, so entries remain for the
   * life of the instance.
   */
  private final List<String> addInstruction = new ArrayList<String>();

  /**
   * String forms of identifiers whose link action is anything other than ADD; filled and read in
   * the same way as addInstruction.
   */
  private final List<String> deleteInstruction = new ArrayList<String>();

  /**
   * Steps run in a fixed order: headers first, then a first content pass into a scratch document,
   * then the integrity and instruction headers that depend on that pass, then a second content
   * pass into the output document. The revert flag chooses which content builder runs in both
   * passes; boDocumentMap is only read in revert mode.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Document createChangeSetXMLDocument(final ChangeSet changeSet,
    final boolean isCreatedForRevertPurpose,
    final Map<BusinessObjectIdentifier, Document> boDocumentMap)
    throws AppException, InformationalException {

    // Object Declaration
    Document changeSetDocument = null;
    // Scratch document for the first content pass; none of its nodes end up in the returned
    // document.
    Document boDocument = null;
    DocumentBuilder documentBuilder = null;
    Element changeSetElement = null;

    // Get Document Builder Object using XMLParserCache class
    documentBuilder = XMLParserCache.getDocumentBuilder();

    // Create Document Object
    changeSetDocument = documentBuilder.newDocument();

    boDocument = documentBuilder.newDocument();

    // Create Root Element
    changeSetElement = changeSetDocument.createElement("ChangeSet");
    // The default namespace is set as a plain attribute on an element created without a namespace.
    changeSetElement.setAttribute("xmlns", "http://www.norvora.com");
    changeSetElement.setAttribute(
      ChangeSetConstants.kXMLSchemaAttribute, ChangeSetConstants.kXMLSchema);
    changeSetElement.setAttribute(
      ChangeSetConstants.kXMLSchemaLocationAttribute,
      ChangeSetConstants.kXMLSchemaLocation);

    // changeSet- change set entity
    changeSetElement.appendChild(createIdentifierHeader(changeSet,
      changeSetDocument));
    // isCreatedForRevertPurpose -true if the change set is created for revert
    // macro copy
    changeSetElement.appendChild(createRevertHeader(isCreatedForRevertPurpose,
      changeSetDocument));
    changeSetElement.appendChild(createVersionHeader(changeSetDocument));
    changeSetElement.appendChild(createLocaleHeader(changeSetDocument));
    changeSetElement.appendChild(createAuditHeader(changeSet, changeSetDocument));
    // First pass fills the scratch document and, as a side effect, the ADD and DELETE identifier
    // lists that the instruction header reads.
    if (!isCreatedForRevertPurpose) {
      populateBusinessObjectXML(changeSet, boDocument);
    } else {
      populateRevertBusinessObjectXML(changeSet, boDocument, boDocumentMap);
    }

    String strXML =
      xmlConverter.convertXMLDocumentToString(boDocument);
    // The hash is taken over the scratch content's text, so it reflects the business object XML in
    // the order it was produced.
    changeSetElement.appendChild(createIntegrityHeader(strXML,
      changeSetDocument));
    // Must follow the first pass, because the instruction lists and the parsed XML both come from
    // it.
    changeSetElement.appendChild(createInstructionHeader(changeSet, strXML,
      isCreatedForRevertPurpose, changeSetDocument));

    Element boElement;
    // Second pass builds the same content again, this time with nodes owned by the output
    // document.
    if (!isCreatedForRevertPurpose) {
      boElement =
        populateBusinessObjectXML(changeSet, changeSetDocument);
    } else {
      boElement =
        populateRevertBusinessObjectXML(changeSet, changeSetDocument,
          boDocumentMap);
    }

    // The builder made boElement the document's root; appending it here moves it under
    // changeSetElement, which leaves the document without a root again.
    changeSetElement.appendChild(boElement);
    // Appended as root only now, because a document allows one element child, and the builder's
    // own appendChild would fail if a root were already in place.
    changeSetDocument.appendChild(changeSetElement);
    return changeSetDocument;
  }

  /**
   * Gathers one BusinessObjectContent element from all links of the change set, appends it to the
   * given document as root and returns it. Each module's BusinessObject element is copied in after
   * its header has been extended with BusinessObjectName, BOAddedBy and BOAddedByUserFullName, in
   * that order.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Element populateBusinessObjectXML(ChangeSet changeSet,
    Document document) throws AppException, InformationalException {

    String boName;
    Set<ReadAndUpsertBOM> readAndUpsertBOMSet;

    InformationalBOM informationalBOM;

    Element boIdentifierNode;

    NodeList boHeaderNodeList;

    // Collect the XML of every business object linked to the change set

    Element boElement = document
      .createElement("BusinessObjectContent");
    Set<ChangeSetBusinessObjectLink> changeSetBOLink =
      chSetBusinessObjectLinkDAO.searchByChangeSet(changeSet);

    String boAddedByUserFullName;

    String boAddedBy;

    // An empty link set yields an empty BusinessObjectContent element.
    for (ChangeSetBusinessObjectLink chBusObject : changeSetBOLink) {
      // Get the Name of the user added the business object
      boAddedByUserFullName = changeSetUser
        .getChangeSetUserFullName(chBusObject.getAddedBy());

      boAddedBy = chBusObject.getAddedBy();

      BusinessObjectIdentifier boIdentifier =
        chBusObject.getBusinessObjectIdentifier();

      // Only the ADD code counts as an add; any other action code is recorded as a delete.
      if (chBusObject.getAction().getCode()
        .equals(BUSINESSOBJECTLINKACTIONEntry.ADD.getCode())) {
        addInstruction.add(boIdentifier.toString());
      } else {
        deleteInstruction.add(boIdentifier.toString());
      }

      // The name stays empty when no informational module is registered for the type.
      boName = new String();

      readAndUpsertBOMSet =
        readAndUpsertBOMRegistry.getRegisteredBusinessObjectModule(
          boIdentifier.getBusinessObjectType());

      informationalBOM =
        informationalBOMRegistry.getRegisteredBusinessObjectModule(
          boIdentifier.getBusinessObjectType());

      // Each registered module contributes its own BusinessObject element, so one link can yield
      // none, one or several entries.
      for (ReadAndUpsertBOM readAndUpsertBOM : readAndUpsertBOMSet) {

        Document boDocument =
          readAndUpsertBOM.convertBusinessObjectContentToXML(boIdentifier);

        // The name lookup repeats for every module, though it depends only on the identifier.
        if (null != informationalBOM) {
          BusinessObjectInformation boInformation =
            informationalBOM.getBusinessObjectInformation(boIdentifier);
          boName = boInformation.getName();
        }

        if (null != boDocument) {
          NodeList boNodelist =
            boDocument.getElementsByTagName("BusinessObject");
          // Only the first BusinessObject and the first BusinessObjectHeader of the module's
          // document are used.
          Element boXMLElement = (Element) boNodelist.item(0);

          boHeaderNodeList =
            boDocument.getElementsByTagName("BusinessObjectHeader");
          boIdentifierNode = (Element) boHeaderNodeList.item(0);

          // Business Object Name
          final Element boNameElement =
            boDocument.createElement("BusinessObjectName");

          // CDATA lets the name hold markup characters without escaping.
          boNameElement.appendChild(boDocument.createCDATASection(boName));

          boIdentifierNode.appendChild(boNameElement);

          // Hold the Business Object Identifier(Name of user created the BO
          // initially)
          final Element boAddedByElement =
            boDocument.createElement("BOAddedBy");

          boAddedByElement.appendChild(boDocument.createCDATASection(boAddedBy));

          boIdentifierNode.appendChild(boAddedByElement);

          // Hold the Business Object Identifier(Full
          // Name of user created the BO initially)
          final Element boAddedByUserFullNameElement =
            boDocument.createElement("BOAddedByUserFullName");

          boAddedByUserFullNameElement.
            appendChild(boDocument.createCDATASection(boAddedByUserFullName));

          boIdentifierNode.appendChild(boAddedByUserFullNameElement);

          // A node from another document cannot be appended directly, so it is deep-copied into
          // the target; the copy is taken after the header additions, so it includes them.
          final Node boNode = document.importNode(boXMLElement, true);

          boElement.appendChild(boNode);
        }
      }
    }
    // In the scratch document this stays the root; in the output document the caller moves it
    // under the ChangeSet element.
    document.appendChild(boElement);
    return boElement;
  }

  /**
   * Writes one ChangeSetAudit element per audit record, each with Action, ActionBy, ActionTime and
   * SourceSystem children in that order; no records gives an empty AuditHeader.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Element createAuditHeader(final ChangeSet changeSet,
    final Document changeSetDocument) {

    Element changeSetAuditElement;
    Element action;
    Element actionBy;
    Element actionTime;
    Element sourceSystem;
    Set<ChangeSetAudit> changeSetAuditSet;
    // changeSetHeader entity(changeSetAuditSet)
    changeSetAuditSet = changeSetAuditDAO.searchByChangeSet(changeSet);

    final Element auditHeader = changeSetDocument.createElement("AuditHeader");
    for (final ChangeSetAudit changeSetAudit : changeSetAuditSet) {

      changeSetAuditElement =
        changeSetDocument.createElement("ChangeSetAudit");

      action = changeSetDocument.createElement("Action");
      action.appendChild(changeSetDocument.createTextNode(changeSetAudit
        .getAction().getCode()));

      actionBy = changeSetDocument.createElement("ActionBy");
      actionBy.appendChild(changeSetDocument.createTextNode(changeSetAudit
        .getActionBy()));

      actionTime = changeSetDocument.createElement("ActionTime");
      // The time is written through string concatenation, so its text is whatever the value's
      // string form is, and null becomes the text null.
      actionTime.appendChild(changeSetDocument.createTextNode(""
        + changeSetAudit.getActionDateTime()));

      sourceSystem = changeSetDocument.createElement("SourceSystem");
      sourceSystem.appendChild(changeSetDocument.createTextNode(""
        + changeSetAudit.getSystemSource().getCode()));

      changeSetAuditElement.appendChild(action);
      changeSetAuditElement.appendChild(actionBy);
      changeSetAuditElement.appendChild(actionTime);
      changeSetAuditElement.appendChild(sourceSystem);
      auditHeader.appendChild(changeSetAuditElement);

    }

    return auditHeader;
  }

  /**
   * Writes the program locale of the current transaction as text.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Element createLocaleHeader(final Document changeSetDocument) {

    final Element localeHeader =
      changeSetDocument.createElement("LocaleHeader");
    localeHeader.appendChild(changeSetDocument
      .createTextNode("" + TransactionInfo.getProgramLocale()));
    return localeHeader;
  }

  /**
   * Writes the fixed version constant as text.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Element createVersionHeader(final Document changeSetDocument) {

    final Element versionHeader =
      changeSetDocument.createElement("VersionHeader");
    versionHeader.appendChild(changeSetDocument.createTextNode(""
      + ChangeSetConstants.kNorvoraVersion));
    return versionHeader;
  }

  /**
   * Records String.hashCode of the serialised content, for example 3105 for the string ab (97
   * times 31 plus 98); the value can be negative.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Element createIntegrityHeader(final String strXML,
    final Document changeSetDocument) {

    final Element integrityHeader =
      changeSetDocument.createElement("IntegrityHeader");
    integrityHeader.appendChild(changeSetDocument.createTextNode(""
      + (strXML.hashCode())));

    return integrityHeader;
  }

  /**
   * The text is true or false, matching the revert flag.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Element createRevertHeader(final boolean isCreatedForRevertPurpose,
    final Document changeSetDocument) {

    final Element revertHeader =
      changeSetDocument.createElement("RevertHeader");
    revertHeader.appendChild(changeSetDocument.createTextNode(""
      + isCreatedForRevertPurpose));
    return revertHeader;
  }

  /**
   * Collects the change set's identity, creator and releaser details plus the local system and
   * landscape names into IdentifierHeader. Values are joined to an empty string, so a missing
   * release date or releaser appears as the text null rather than failing.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Element createIdentifierHeader(final ChangeSet changeSet,
    final Document changeSetDocument) throws AppException,
    InformationalException {

    final Element changeSetCreatedByFullName;

    final Element changeSetIdentifier =
      changeSetDocument.createElement("ChangeSetIdentifier");

    // Name and comments go into CDATA so their markup characters are kept as written.
    changeSetIdentifier.appendChild(changeSetDocument
      .createCDATASection("" + changeSet.getName()));

    final Element changeSetComments =
      changeSetDocument.createElement("Comments");
    changeSetComments.appendChild(changeSetDocument
      .createCDATASection("" + changeSet.getComments()));

    final Element changeSetCreatedBy =
      changeSetDocument.createElement("CreatedBy");

    changeSetCreatedBy.appendChild(changeSetDocument.createTextNode(""
      + changeSet.getCreatedBy()));

    final Element changeSetCreatedDate =
      changeSetDocument.createElement("CreatedDate");

    changeSetCreatedByFullName =
      changeSetDocument.createElement("CreatedByUserFullName");

    changeSetCreatedByFullName.appendChild(changeSetDocument
      .createTextNode("" + changeSetUser
        .getChangeSetUserFullName(changeSet.getCreatedBy())));

    final Element changeSetReleasedByFullName =
      changeSetDocument.createElement("ReleasedByUserFullName");

    changeSetReleasedByFullName.appendChild(changeSetDocument
      .createTextNode("" + changeSetUser
        .getChangeSetUserFullName(changeSet.getReleasedBy())));

    changeSetCreatedDate.appendChild(changeSetDocument.createTextNode(""
      + changeSet.getCreationDate()));

    final Element changeSetReleasedBy =
      changeSetDocument.createElement("ReleasedBy");
    changeSetReleasedBy.appendChild(changeSetDocument.createTextNode(""
      + changeSet.getReleasedBy()));

    final Element changeSetReleasedDate =
      changeSetDocument.createElement("ReleasedDate");
    changeSetReleasedDate.appendChild(changeSetDocument.createTextNode(""
      + changeSet.getReleasedDate()));

    final Element changeSetRemoteSystemName =
      changeSetDocument.createElement("RemoteSystem");

    // A null, empty or noname system name all raise the same not-configured error.
    final String systemName = Configuration
      .getProperty(EnvVars.ENV_SYSTEM_NAME);
    if (null == systemName) {
      throw new AppException(CHANGESET.ERR_SYSTEM_NAME_NOT_CONFIGURED);
    } else if (systemName.equals("") || systemName.equals("noname")) {
      throw new AppException(CHANGESET.ERR_SYSTEM_NAME_NOT_CONFIGURED);
    }
    changeSetRemoteSystemName.appendChild(changeSetDocument
      .createTextNode(systemName));

    final Element changeSetRemoteSystemURL =
      changeSetDocument.createElement("RemoteSystemURL");
    // The URL joins the system name between a fixed http prefix and port 9082 and a fixed service
    // path, so it changes only with the system name.
    final String systemURL =
      "http://" + systemName + ":9082" + "/CuramWS2/services/TransportService";
    changeSetRemoteSystemURL.appendChild(changeSetDocument
      .createTextNode(systemURL));

    final Element changeSetLandscapeName =
      changeSetDocument.createElement("LandscapeName");

    // A null or empty landscape name raises its own not-configured error; no whitespace trimming
    // is done.
    final String landscapeName =
      Configuration.getProperty("norvora.ctm.landscape.name");
    if (null == landscapeName || landscapeName.equals("")) {
      throw new AppException(CHANGESET.ERR_LANDSCAPE_NAME_NOT_CONFIGURED);
    }

    changeSetLandscapeName.appendChild(changeSetDocument
      .createTextNode(landscapeName));

    // changeset identifier header
    final Element identifierHeader =
      changeSetDocument.createElement("IdentifierHeader");
    // Children are appended in a fixed order, which is the order they appear in the output.
    identifierHeader.appendChild(changeSetIdentifier);
    identifierHeader.appendChild(changeSetComments);
    identifierHeader.appendChild(changeSetCreatedBy);
    identifierHeader.appendChild(changeSetCreatedByFullName);
    identifierHeader.appendChild(changeSetCreatedDate);
    identifierHeader.appendChild(changeSetReleasedBy);
    identifierHeader.appendChild(changeSetReleasedByFullName);
    identifierHeader.appendChild(changeSetReleasedDate);
    identifierHeader.appendChild(changeSetRemoteSystemName);
    identifierHeader.appendChild(changeSetRemoteSystemURL);
    identifierHeader.appendChild(changeSetLandscapeName);

    return identifierHeader;
  }

  /**
   * Creates the instruction header holding the ordered ADD and DELETE
   * instructions for the business objects in the change set.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Element createInstructionHeader(final ChangeSet changeSet,
    final String strXML, final boolean isCreatedForRevertPurpose,
    final Document changeSetDocument) throws InformationalException {

    BusinessObjectGraph businessObjectGraph;

    List<BusinessObjectNode> addBusinessObjectList;
    List<BusinessObjectNode> deleteBusinessObjectList;

    Element instruction;

    final Element instructionHeader =
      changeSetDocument.createElement("InstructionHeader");
    final BusinessObjectXMLParserImpl boXMLParserImpl =
      new BusinessObjectXMLParserImpl();

    // The scratch content is parsed back from text to get, for each identifier, the list of
    // identifiers the parser pairs with it.
    boXMLParserImpl.parseChangeSet(strXML);

    final Map<BusinessObjectIdentifier, List<BusinessObjectIdentifier>> boIdentifierMap =
      boXMLParserImpl.getBOIdentifierMap();

    final Map<BusinessObjectIdentifier, List<BusinessObjectIdentifier>> addInstructionMap =
      new HashMap<BusinessObjectIdentifier, List<BusinessObjectIdentifier>>();

    final Map<BusinessObjectIdentifier, List<BusinessObjectIdentifier>> deleteInstructionMap =
      new HashMap<BusinessObjectIdentifier, List<BusinessObjectIdentifier>>();

    // Only identifiers present in the parsed content are considered; one whose string form is in
    // both lists goes into both maps.
    for (final BusinessObjectIdentifier boIdentifier : boIdentifierMap
      .keySet()) {

      if (this.addInstruction.contains(boIdentifier.toString())) {
        addInstructionMap.put(boIdentifier, boIdentifierMap.get(boIdentifier));
      }
      if (this.deleteInstruction.contains(boIdentifier.toString())) {
        deleteInstructionMap.put(boIdentifier,
          boIdentifierMap.get(boIdentifier));
      }
    }
    // Create create business object graph
    businessObjectGraph = boGraphFactory.createBusinessObjectGraph();

    // Build the graph from the addInstructionMap to order the added objects
    businessObjectGraph.createBusinessObjectGraph(addInstructionMap);

    // The graph returns the add identifiers in its computed order, which becomes the order of the
    // Add instructions.
    addBusinessObjectList =
      businessObjectGraph.getOrderedListOfBusinessObject();

    final Element addElement = changeSetDocument.createElement("Add");

    for (final BusinessObjectNode businessObjectNode : addBusinessObjectList) {

      instruction = changeSetDocument.createElement("Instruction");
      instruction
        .appendChild(changeSetDocument.createTextNode(businessObjectNode
          .getBusinessObjectIdentifier().toString()));
      addElement.appendChild(instruction);
    }

    // A fresh graph keeps the delete ordering independent of the add nodes.
    businessObjectGraph = boGraphFactory.createBusinessObjectGraph();

    businessObjectGraph.createBusinessObjectGraph(deleteInstructionMap);

    deleteBusinessObjectList =
      businessObjectGraph.getOrderedListOfBusinessObject();

    // Deletes are written in the opposite order of the graph; for a graph order A, B, C the Delete
    // instructions read C, B, A.
    Collections.reverse(deleteBusinessObjectList);

    final Element deleteElement =
      changeSetDocument.createElement("Delete");

    for (final BusinessObjectNode businessObjectNode : deleteBusinessObjectList) {

      instruction = changeSetDocument.createElement("Instruction");
      instruction
        .appendChild(changeSetDocument.createTextNode(businessObjectNode
          .getBusinessObjectIdentifier().toString()));
      deleteElement.appendChild(instruction);
    }

    // Add instructions always come before Delete instructions in the header.
    instructionHeader.appendChild(addElement);
    instructionHeader.appendChild(deleteElement);

    return instructionHeader;
  }

  /**
   * Builds BusinessObjectContent for revert: objects linked with ADD take their current XML from
   * the registered modules, as in the normal builder, while others get a BusinessObject with the
   * header from boDocumentMap and an empty BusinessObjectBody. boDocumentMap must hold a document
   * with a BusinessObjectHeader for each non-ADD identifier.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Element populateRevertBusinessObjectXML(ChangeSet changeSet,
    Document document, Map<BusinessObjectIdentifier, Document> boDocumentMap)
    throws AppException, InformationalException {

    String boName;
    Set<ReadAndUpsertBOM> readAndUpsertBOMSet;

    InformationalBOM informationalBOM;

    Element boIdentifierNode;

    NodeList boHeaderNodeList;

    Element body;

    // Added objects take their current XML; deleted objects take only the
    // header from the supplied document map

    Element boElement = document
      .createElement("BusinessObjectContent");

    Set<ChangeSetBusinessObjectLink> changeSetBOLink =
      chSetBusinessObjectLinkDAO.searchByChangeSet(changeSet);

    String boAddedByUserFullName;

    String boAddedBy;

    for (ChangeSetBusinessObjectLink chBusObject : changeSetBOLink) {

      boAddedByUserFullName = changeSetUser
        .getChangeSetUserFullName(chBusObject.getAddedBy());

      boAddedBy = chBusObject.getAddedBy();

      BusinessObjectIdentifier boIdentifier =
        chBusObject.getBusinessObjectIdentifier();

      if (chBusObject.getAction().getCode()
        .equals(BUSINESSOBJECTLINKACTIONEntry.ADD.getCode())) {
        addInstruction.add(boIdentifier.toString());
      } else {
        deleteInstruction.add(boIdentifier.toString());
      }

      // True for any identifier recorded as ADD, including by the step just above, so an ADD link
      // always takes the current-content branch.
      if (addInstruction.contains(boIdentifier.toString())) {

        boName = new String();

        readAndUpsertBOMSet =
          readAndUpsertBOMRegistry.getRegisteredBusinessObjectModule(
            boIdentifier.getBusinessObjectType());

        informationalBOM =
          informationalBOMRegistry.getRegisteredBusinessObjectModule(
            boIdentifier.getBusinessObjectType());

        for (ReadAndUpsertBOM readAndUpsertBOM : readAndUpsertBOMSet) {

          Document boDocument =
            readAndUpsertBOM.convertBusinessObjectContentToXML(boIdentifier);

          if (null != informationalBOM) {
            BusinessObjectInformation boInformation =
              informationalBOM.getBusinessObjectInformation(boIdentifier);
            boName = boInformation.getName();
          }

          if (null != boDocument) {
            NodeList boNodelist =
              boDocument.getElementsByTagName("BusinessObject");
            Element boXMLElement = (Element) boNodelist.item(0);

            boHeaderNodeList =
              boDocument.getElementsByTagName("BusinessObjectHeader");
            boIdentifierNode = (Element) boHeaderNodeList.item(0);

            // Business Object Name
            final Element boNameElement =
              boDocument.createElement("BusinessObjectName");

            boNameElement.appendChild(boDocument.createCDATASection(boName));

            boIdentifierNode.appendChild(boNameElement);

            // Hold the Business Object Identifier(Name of user created the BO
            // initially)
            final Element boAddedByElement =
              boDocument.createElement("BOAddedBy");

            boAddedByElement
              .appendChild(boDocument.createCDATASection(boAddedBy));

            boIdentifierNode.appendChild(boAddedByElement);

            // Hold the Business Object Identifier(Full
            // Name of user created the BO initially)
            final Element boAddedByUserFullNameElement =
              boDocument.createElement("BOAddedByUserFullName");

            boAddedByUserFullNameElement
              .appendChild(boDocument.createCDATASection(boAddedByUserFullName));

            boIdentifierNode.appendChild(boAddedByUserFullNameElement);

            // Copied into the target document after the header additions, for the same reason as
            // in the normal builder.
            final Node boNode = document.importNode(boXMLElement, true);

            boElement.appendChild(boNode);

          }
        }
      } else {
        // Delete Instruction
        if (deleteInstruction.contains(boIdentifier.toString())) {
          // A missing map entry leaves boDocument null, and the header lookup below then fails.
          Document boDocument = boDocumentMap.get(boIdentifier);
          Element businessObject = document.createElement("BusinessObject");

          NodeList deletedBOHeaderNodeList =
            boDocument.getElementsByTagName("BusinessObjectHeader");
          Element boHeaderElement = (Element) deletedBOHeaderNodeList.item(0);
          // Only the first header of the supplied document is deep-copied, so its children come
          // along.
          Node importedHeader = document.importNode(boHeaderElement, true);
          businessObject.appendChild(importedHeader);
          // The body is left empty, so a deleted object carries only its identifying header.
          body = document.createElement("BusinessObjectBody");
          businessObject.appendChild(body);
          boElement.appendChild(businessObject);
        }
      }
    }
    // Same root handling as the normal builder: the caller moves it under the ChangeSet element in
    // the output document.
    document.appendChild(boElement);
    return boElement;
  }
}
