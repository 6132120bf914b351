/*
 * Moves released change sets between systems, either by sending them to a target system's web
 * service or by exporting and importing them as strings. For automatic transport, transport reads
 * the stored XML of a released change set and stamps this system's name and URL into it. It then
 * looks up the target's address and decrypted credentials and sends the document in a blocking
 * SOAP call, whose reply becomes a boolean or validation errors. For import,
 * saveChangeSetForManualTransport decrypts the text when needed, hands it to
 * saveChangeSetToReleaseArea to store the change set, its contents and its business object links,
 * then records a transport history row. saveChangeSetToReleaseArea stores the parsed name in the
 * changeSetName field, and populateChangeSetDetails reads it back, so the instance holds state
 * between those calls.
 */
package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.codetable.impl.CHANGESETSOURCEEntry;
import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.codetable.impl.SYSTEMSERVICENAMEEntry;
import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.codetable.impl.TRANSPORTTYPEEntry;
import norvora.core.impl.EnvVars;
import norvora.core.security.util.impl.SymmetricEncryption;
import norvora.ctm.changeset.externalise.impl.ChangeSetXMLParserImpl;
import norvora.ctm.changeset.externalise.impl.XMLConverter;
import norvora.ctm.changesethistory.impl.ChangeSetTransportHistoryDAO;
import norvora.ctm.sl.entity.fact.TargetSystemServiceFactory;
import norvora.ctm.sl.entity.intf.TargetSystemService;
import norvora.ctm.sl.entity.struct.NameSystemIDAndStatusKey;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.ctm.targetsystem.impl.TargetSystem;
import norvora.ctm.targetsystem.impl.TargetSystemDAO;
import norvora.ctm.ws.convert.bs.impl.TransportWSConvertConst;
import norvora.ctm.ws.publiclayer.bs.remote.TransportServiceStub;
import norvora.message.WSRESPONSES;
import norvora.message.impl.CHANGESETExceptionCreator;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.resources.StringUtil;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMAttribute;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.om.OMNode;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axiom.soap.SOAPHeaderBlock;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.rpc.client.RPCServiceClient;
import org.apache.axis2.util.XMLUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Manages the configuration transport process.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class ChangeSetTransportManagerImpl implements ChangeSetTransportManager {

  /**
   * Validates the whole change set XML before anything is inserted on import.
   */
  @Inject
  private ChangeSetValidationHelper changeSetValidationHelper;

  @Inject
  private ChangeSetDAO changeSetDAO;

  /**
   * Creates the rows linking an imported change set to each business object it adds or deletes.
   */
  @Inject
  private ChangeSetBusinessObjectLinkDAO chSetBusinessObjectLinkDAO;

  /**
   * Writes one history row per manual import, naming both the sending and the receiving system.
   */
  @Inject
  private ChangeSetTransportHistoryDAO changeSetTransportHistoryDAO;
  
  /**
   * Holds the XML contents of released change sets; every export reads from it, and every import
   * writes to it before links are built.
   */
  @Inject
  private ReleasedChangeSetDAO releasedChangeSetDAO;

  /**
   * Encrypts change set text on manual export and decrypts it on import when the text is not plain
   * XML.
   */
  @Inject
  private ChangeSetEncryption chSetEncryption;

  @Inject
  private XMLConverter xmlConverter;
  
  /**
   * Set by saveChangeSetToReleaseArea from the parsed ChangeSetIdentifier and read by
   * populateChangeSetDetails, which takes the name from here rather than from the map it is given.
   */
  private String changeSetName;
  
  @Inject
  private TargetSystemDAO targetSystemDAO;
  
  /**
   * Decrypts the stored password of the target system's service before it is put in the SOAP
   * header.
   */
  @Inject
  private SymmetricEncryption codec;
  
  /**
   * Splits released change set contents into one XML document per business object, keyed by
   * identifier.
   */
  @Inject
  private ChangeSetContentManager changeSetContentManager;
  
  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public boolean transport(final ChangeSet changeSet, final String targetSystemName) 
      throws AppException, InformationalException{
    // The document must exist before the target lookup, because the next step edits it in place.
    Document changeSetXMLDocument = getChangeSetForAutomaticTransport(changeSet);
    // An empty value or "noname" makes the next call raise a validation error, so nothing is sent.
    String systemName = Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME);
    modifyRemoteSystemNameAndURL(systemName, changeSetXMLDocument);
    // Fails with a validation error if the target or its active transport service is missing,
    // before any network work starts.
    TargetSystemInformation targetSystemInformation = getTargetSystemInformation(targetSystemName);
    String targetSystemAddress = targetSystemInformation.getAddress();
    String username = targetSystemInformation.getUsername();
    String password = targetSystemInformation.getPlainPassword();
    
    Object[] params = null;
    try {
      // The DOM root is converted to an Axiom element because the RPC client takes Axiom objects
      // as call parameters.
      params = new Object[] {
        XMLUtils.toOM(changeSetXMLDocument.getDocumentElement())
      };
    } catch (Exception e) {
      // Any conversion failure is reported as the generic transport error, without the cause.
      throw new AppException(WSRESPONSES.ERR_TRANSPORT);
    }

    try {
      // The generated stub is created only to reuse its service description for the RPC client
      // built below.
      TransportServiceStub transportServiceStub = new TransportServiceStub();
      ServiceClient serviceClient = transportServiceStub._getServiceClient();
      AxisService axisService = serviceClient.getAxisService();
  
      ConfigurationContext configContext = null;
      RPCServiceClient rpcServiceClient = new RPCServiceClient( configContext, axisService);

      // Set the SOAP credentials header
      setNorvoraSOAPCredentials(rpcServiceClient, username, password);
      // Set targetEpr
      rpcServiceClient.setTargetEPR(new EndpointReference(targetSystemAddress));
      // Defining the operation Qname
      QName opQName = new QName(TransportWSConvertConst.kTransportNamespaceURI,
                                 TransportWSConvertConst.kTransportWSOperationName);
  
      // Waits for the target's reply; a null reply leaves the result false without raising an
      // error.
      OMElement omResult = rpcServiceClient.invokeBlocking(opQName, params);
      boolean transportResponse = false;
      if (null != omResult) {
        transportResponse = processResponse(omResult);
      }
      // Releases the connection used by this call before the result is returned.
      rpcServiceClient.cleanupTransport();
      
      // Removes this client's service from the Axis configuration after the call.
      rpcServiceClient.getAxisConfiguration().removeService(rpcServiceClient.getAxisService().getName());
      
      return transportResponse;
    } catch (AxisFault axisException) {
      // Faults from the stub, the client setup or the call all become the same generic transport
      // error.
      throw new AppException(WSRESPONSES.ERR_TRANSPORT);
    }

  }
  /**
   * Get the target system information.
   * @param targetSystemName the name of the system.
   * @return the address, user name and plain password of the target system.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private TargetSystemInformation getTargetSystemInformation(String targetSystemName) 
      throws AppException, InformationalException {
    // Only an ACTIVE target system with this exact name is accepted.
    TargetSystem targetSystem = targetSystemDAO.readByTargetSystemNameAndStatus(
      TARGETSYSTEMSTATUSEntry.ACTIVE, targetSystemName);
    // An unknown or inactive name is reported as not found, as a missing service is below.
    if (null == targetSystem) {
      // An error is queued and raised at once, so the code below always has a non-null target
      // system.
      ValidationHelper.addValidationError(
        CHANGESETExceptionCreator.ERR_TARGET_SYSTEM_NOT_FOUND());
      ValidationHelper.failIfErrorsExist();
    }
    
    NotFoundIndicator nfIndicator = new NotFoundIndicator();
    
    NameSystemIDAndStatusKey nameAndStatusKey = new NameSystemIDAndStatusKey();
    // The service row is keyed by the transport manager's service name code, the target's ID and
    // the active status, so an inactive service counts as not found.
    nameAndStatusKey.name = SYSTEMSERVICENAMEEntry.CONFIGTRANSPORTMANAGER.getCode();
    nameAndStatusKey.systemID = targetSystem.getID();
    nameAndStatusKey.status = TARGETSYSTEMSTATUSEntry.ACTIVE.getCode();
    
    TargetSystemService targetSystemService = TargetSystemServiceFactory.newInstance();
    TargetSystemServiceDtls targetSystemServiceDtls = targetSystemService.readByNameSystemIDAndStatus(nfIndicator, 
      nameAndStatusKey);
    
    TargetSystemInformation targetSystemInformation;
    if (!nfIndicator.isNotFound()) {
      // The URL is a plain concatenation, so for a root "R" and extension "E" the address is "RE";
      // any separating slash must already be in one of the stored parts.
      String targetSystemAddress = targetSystem.getRootURL() + targetSystemServiceDtls.extensionURL;
      String targetSystemUsername = targetSystemServiceDtls.username;
      String cipherPassword = targetSystemServiceDtls.password;
      // The stored password is encrypted; only the decrypted form is kept in the returned holder.
      String targetSystemPlainPassword = codec.decrypt(cipherPassword);
      targetSystemInformation = new TargetSystemInformation(targetSystemAddress,
          targetSystemUsername, targetSystemPlainPassword);
    } else {
      // The null is never returned, because the queued error is raised at the next step.
      targetSystemInformation = null;
      ValidationHelper.addValidationError(
        CHANGESETExceptionCreator.ERR_TARGET_SYSTEM_NOT_FOUND());
    }
    
    ValidationHelper.failIfErrorsExist();
    return targetSystemInformation;
  }
  
  /**
   * Set the SOAP security headers.
   * @param serviceClient the serviceClient.
   * @param userName The username.
   * @param password The password.
   * @throws AppException
   * @throws InformationalException
   */
   @AccessLevel(AccessLevelType.RESTRICTED)
  private void setNorvoraSOAPCredentials(ServiceClient serviceClient,
             String userName, String password)throws AppException,
                  InformationalException{
    // Builds a SOAP 1.2 header block "Credentials" in the norvora namespace. The Username and
    // Password children carry no namespace.
    SOAPFactory factory = OMAbstractFactory.getSOAP12Factory();
    OMNamespace ns = factory.createOMNamespace("http://www.curamsoftware.com", TransportWSConvertConst.kNorvoraPrefix);
    SOAPHeaderBlock header = factory.createSOAPHeaderBlock(TransportWSConvertConst.kNorvoraCredentialsBlockHeader, ns);

    // create the header children
    OMFactory omFactory = OMAbstractFactory.getOMFactory();
    // The element name has no namespace URI, so the child sits outside the header block's
    // namespace.
    OMNode userNameNode = omFactory.createOMElement(new QName(TransportWSConvertConst.kNorvoraUsernameElement));
    ((OMElement)userNameNode).setText(userName);
    header.addChild(userNameNode);

    OMNode passwordNode = omFactory.createOMElement(new QName(TransportWSConvertConst.kNorvoraPasswordElement));
    ((OMElement)passwordNode).setText(password);
    header.addChild(passwordNode);

    // now add it to the serviceClient, which then speaks the header's SOAP version
    serviceClient.getOptions().setSoapVersionURI(factory.getSOAPVersion().getEnvelopeURI());
    // The header is attached to the client's options and is sent with each call made through this
    // client.
    serviceClient.addHeader(header);
  }

  /**This method processes the OM response and
   * sets the respective messages in specific sections
   * @param omResult
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private boolean processResponse(OMElement omResult) throws InformationalException {
    // The reply is read as reply, then response element, then its first child, which carries a
    // "success" attribute and any "exception" children.
    if (null != omResult.getFirstElement()) {
      OMElement responseElement =
        omResult.getFirstElement().getFirstElement();
      OMAttribute omAttr =
        responseElement.getFirstElement().getAttribute( new QName("success"));
      // The value is compared without case, so "TRUE" and "True" also count as success.
      if (null != omAttr &&
            omAttr.getAttributeValue().equalsIgnoreCase("true")) {
        return true;
      } else {
        // Each exception child adds one validation error carrying its exceptionMessage text, so
        // three children give three errors.
        Iterator<OMElement> iter =
          responseElement.getFirstElement().getChildrenWithName(new QName("exception"));
        while (iter.hasNext()) {
          String exceptionMessage = iter.next().getFirstChildWithName(
              new QName("exceptionMessage")).getText();
          ValidationHelper.addValidationError(
            CHANGESETExceptionCreator.ERR_TRANSPORTCHANGESET_FV_TRANSPORT_FAILED(exceptionMessage));
        }
      }
    }
    // Raises the queued errors; if the reply had neither success nor exceptions, or no first
    // element, false is returned instead.
    ValidationHelper.failIfErrorsExist();
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Document getChangeSetForAutomaticTransport(ChangeSet changeSet){
    // Reads the stored XML string of the released change set and parses it into a new DOM
    // document, which transport then edits.
    ReleasedChangeSet releasedChangeSet=releasedChangeSetDAO.readByChangeSet(changeSet);
    return xmlConverter.convertXMLStringToDocument(releasedChangeSet.getChangeSetContents());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getChangeSetForManualTransport(final ChangeSet changeset, boolean enCryptionIndicator) {

    // Encrypted or not, the output is built from the stored released contents.
    ReleasedChangeSet releasedChangeSet = releasedChangeSetDAO.readByChangeSet(changeset);
    String chSetXMLString;
    if (enCryptionIndicator) {
      // Encrypt the Change Set
      chSetXMLString = chSetEncryption.encryptChangeSet(releasedChangeSet.getChangeSetContents());
    } else {
      // Do not encrypt the Change Set
      chSetXMLString = releasedChangeSet.getChangeSetContents().toString();
    }
    return chSetXMLString;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void saveChangeSetForManualTransport(final String chSetXMLString)
    throws AppException, InformationalException {

    String changeSetStr;

    // An empty upload is rejected with a file-empty error before any parsing.
    if("".equals(chSetXMLString))  {
      ValidationHelper.addValidationError(
      CHANGESETExceptionCreator.ERR_MAINTAINCHANGESET_FV_FILE_EMPTY());
      ValidationHelper.failIfErrorsExist();
    }

    // Text containing "ChangeSet" is taken as plain XML; anything else is assumed to be encrypted
    // and is decrypted first.
    if(chSetXMLString.contains("ChangeSet")) {
      changeSetStr = chSetXMLString;
    } else {
      changeSetStr = chSetEncryption.decryptChangeSet(chSetXMLString);
    }

    ChangeSetXMLParserImpl changeSetXMLParserImpl = new ChangeSetXMLParserImpl();
    changeSetXMLParserImpl.parseChangeSet(changeSetStr);
    // The identifier is used only to test for an existing change set with the import-specific
    // message before saving.
    String changeSetName = changeSetXMLParserImpl.getChangeSetDetailsMap().get("ChangeSetIdentifier");

    ChangeSet changeSet = changeSetDAO.readByName(changeSetName);


    if(null != changeSet) {
      ValidationHelper.addValidationError(
      CHANGESETExceptionCreator.ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM_ON_IMPORT(changeSetName));
      ValidationHelper.failIfErrorsExist();
    } else {
      // saveChangeSetToReleaseArea parses the text again and repeats the existence check with its
      // own message.
      changeSet = saveChangeSetToReleaseArea(changeSetStr);
    }


    // The receiving system is this system's configured name, or the string form of the LOCAL
    // source entry when no name is set.
    if (!StringUtil.isNullOrEmpty(Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME))) {
      changeSetTransportHistoryDAO.createChangeSetTransportHistory(changeSet,
        TRANSPORTTYPEEntry.MANUAL_IMPORT, changeSet.getRemoteSystemName(),
        Configuration.getProperty(EnvVars.ENV_SYSTEM_NAME));
  
    } else {
  
      changeSetTransportHistoryDAO.createChangeSetTransportHistory(changeSet,
        TRANSPORTTYPEEntry.MANUAL_IMPORT, changeSet.getRemoteSystemName(),
        CHANGESETSOURCEEntry.LOCAL.toString());
    }
    
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet saveChangeSetToReleaseArea(final String changeSetXMLString)
    throws AppException, InformationalException {

    ChangeSetXMLParserImpl changeSetXMLParserImpl = new ChangeSetXMLParserImpl();
    // Parsing must come first: the name, the detail map and the add and delete instruction lists
    // all come from this parser.
    changeSetXMLParserImpl.parseChangeSet(changeSetXMLString);
    // Stored in the field, not a local variable, because populateChangeSetDetails reads the name
    // from there.
    changeSetName = changeSetXMLParserImpl.getChangeSetDetailsMap().get(
        "ChangeSetIdentifier");
    List<String> instructionList;

    ChangeSet changeSet=changeSetDAO.readByName(changeSetName);//this is used when CHANGE SET IS TRANSFERRED VERY NEXT TIME
    if(null != changeSet){
      ValidationHelper.addValidationError(
      CHANGESETExceptionCreator.ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM(changeSetName));
      // A change set with the same name already exists, so the error is raised and nothing is
      // written.
      ValidationHelper.failIfErrorsExist();
    }else{
      changeSetValidationHelper.validateChangeSet(changeSetXMLString);
      try {
        // Any failure, including an unparsable date, becomes a transport error with the original
        // exception as cause.
        changeSet = populateChangeSetDetails(changeSetXMLParserImpl.getChangeSetDetailsMap());
        changeSet.insert();
      } catch (Exception exp) {
        throw new AppException(WSRESPONSES.ERR_TRANSPORT, exp);
      }

      // The released contents must be inserted before the links, because
      // saveAssociatedBusinessObjects reads them back by change set.
      ReleasedChangeSet releasedChangeSet = releasedChangeSetDAO.newInstance();
      releasedChangeSet.setChangeSet(changeSet);
      releasedChangeSet.setChangeSetContents(changeSetXMLString);
      releasedChangeSet.insert();
      // Add and delete instructions are saved separately so each link gets the matching action.
      instructionList = changeSetXMLParserImpl.getAddInstructions();
      if (!instructionList.isEmpty()) {
        saveAssociatedBusinessObjects(instructionList, changeSet, true);
      }
      instructionList = changeSetXMLParserImpl.getDeleteInstructions();
      if (!instructionList.isEmpty()) {
        saveAssociatedBusinessObjects(instructionList, changeSet, false);
      }
      // The status is set to RELEASED only after contents and links exist, and the modify passes
      // the current version number.
      changeSet.setStatus(CHANGESETSTATUSEntry.RELEASED);
      changeSet.modify(changeSet.getVersionNo()); 
    }
    return changeSet;
  }

  /**
   * This method saves the business objects associated with the change set.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void saveAssociatedBusinessObjects(
    final List<String> instructionList, final ChangeSet changeSet, boolean isAdd)
    throws InformationalException {
    
    // Get the Released ChangeSet
    ReleasedChangeSet releasedChangeSet = releasedChangeSetDAO.readByChangeSet(changeSet);
    //Get the Business Objects from the Released ChangeSet
    Map<BusinessObjectIdentifier, Document> boDocumentMap = changeSetContentManager
        .getBusinessObjectXMLMap(releasedChangeSet);
    
    
    BusinessObjectIdentifierFactory boIdentifierFactory = 
      BusinessObjectIdentifierFactoryImpl.get();
    
    for (String strInstruction : instructionList) {
      // Each instruction has the form "type/key"; for "A/B" the type is "A" and the key is "B",
      // and for "A/B/C" the trailing "C" is dropped.
      String boTypeAndKey[] = strInstruction.split("/");
      String boType = boTypeAndKey[0];
      String key = boTypeAndKey[1];
      
      BusinessObjectIdentifier boIdentifier = boIdentifierFactory
      .createBusinessObjectIdentifier(boType, key);
      
      // The lookup needs an identifier equal to one made by the content manager; the document is
      // then searched for BOAddedBy elements.
      Document boDoc = boDocumentMap.get(boIdentifier);

      
      NodeList boAddedByList=boDoc.getElementsByTagName("BOAddedBy");

      ChangeSetBusinessObjectLink chSetBusinessObjectLink = chSetBusinessObjectLinkDAO
      .newInstance();
      // Each match overwrites the previous one, so the last
      // BOAddedBy in document order is kept. With none, addedBy stays unset.
      for(int i=0;i<boAddedByList.getLength();i++){ //This list of BoAddedBy is used because same Boobject can be added
        //by 2 different users and in that case we need to consider the latest BO Added by entry
        if(Node.ELEMENT_NODE==boAddedByList.item(i).getNodeType()){
          // getElementsByTagName searches the whole document, so a BOAddedBy at any depth counts.
          chSetBusinessObjectLink.setAddedBy(boAddedByList.item(i).getTextContent());
        }
      }

      chSetBusinessObjectLink.setBusinessObjectIdentifier(boIdentifier);
      chSetBusinessObjectLink.setChangeSet(changeSet);
      // The isAdd flag alone chooses the link action; the instruction text does not carry it.
      if(isAdd) {
        chSetBusinessObjectLink.setAction(BUSINESSOBJECTLINKACTIONEntry.ADD);
      } else {
        chSetBusinessObjectLink.setAction(BUSINESSOBJECTLINKACTIONEntry.DELETE);
      }
      // One link row is inserted per instruction, so duplicate instructions give duplicate rows.
      chSetBusinessObjectLink.insert();
      
    }
  }

  /**
   * Populate the details of the {@link ChangeSet}.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private ChangeSet populateChangeSetDetails(Map<String, String> changeSetDetailsMap)
    throws Exception {
    ChangeSet changeSet = changeSetDAO.newInstance();
    // The name comes from the changeSetName field, so this must run after
    // saveChangeSetToReleaseArea has set it.
    changeSet.setName(changeSetName);
    // Both dates are parsed by convertStringToDateTime; a bad value throws ParseException to the
    // caller's catch.
    changeSet.setCreationDate(convertStringToDateTime(changeSetDetailsMap.get("CreatedDate")));
    changeSet.setCreatedBy(changeSetDetailsMap.get("CreatedBy"));
    changeSet.setReleasedDate(convertStringToDateTime(changeSetDetailsMap.get("ReleasedDate")));
    changeSet.setReleasedBy(changeSetDetailsMap.get("ReleasedBy"));
    // Every imported change set is marked as coming from a remote source, whatever its XML says.
    changeSet.setSource(CHANGESETSOURCEEntry.REMOTE);
    // These are the sender's name and URL, as stamped into the XML by modifyRemoteSystemNameAndURL
    // on the sending side.
    changeSet.setRemoteSystemName(changeSetDetailsMap.get("RemoteSystem"));
    changeSet.setRemoteSystemURL(changeSetDetailsMap.get("RemoteSystemURL"));
    changeSet.setComments(changeSetDetailsMap.get("Comments"));
    return changeSet;
  }

  /**
   * Method to convert a String in Date Format to a DateTime Format
   * 
   * @param dateString
   * String to be converted to DateTime
   * @return DateTime
   * @throws ParseException
   * if the String cannot be parsed with the configured date time format
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private DateTime convertStringToDateTime(final String dateString)
    throws ParseException {
    long time = 0;
    String dateTimeFormat = Date.kDateTimeFormatFromProps;
    // With no configured format, the pattern is year-month-day then 24-hour time with seconds,
    // separated by a space.
    if(null == dateTimeFormat) {
      dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    }

    // SimpleDateFormat reads the text in the JVM's default time zone, so the same string can give
    // different instants on differently configured servers.
    DateFormat formatter =
      new SimpleDateFormat(dateTimeFormat);
    try {
      // The parsed date becomes milliseconds since the epoch, and DateTime is built from that
      // count.
      time = formatter.parse(dateString).getTime();
    } catch (ParseException parseException) {
      throw parseException;
    }
    return new DateTime(time);
  }
  
  /**
   * Static class to hold the information of the target system.
   *
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static class TargetSystemInformation {
    
    /**
     * Plain holder returned by getTargetSystemInformation and read by transport; the password is
     * stored decrypted.
     */
    protected String address;
    protected String username;
    protected String plainPassword;
    
    public TargetSystemInformation(String address, String userName, String plainPassword) {
      this.address = address;
      this.username = userName;
      this.plainPassword = plainPassword;
    }
    
    @AccessLevel(AccessLevelType.RESTRICTED)
    public String getAddress() {
      return address;
    }
    
    @AccessLevel(AccessLevelType.RESTRICTED)
    public String getUsername() {
      return username;
    }
    
    @AccessLevel(AccessLevelType.RESTRICTED)
    public String getPlainPassword() {
      return plainPassword;
    }
  }
  
  /**
   * Method that replaces the existing remote system information in the
   * exported changeset with the given system name and a URL built from it
   * @param systemName
   * @param changeSetXMLDocument
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void modifyRemoteSystemNameAndURL(String systemName,
    Document changeSetXMLDocument) throws AppException,
      InformationalException {

    // Rejects an empty, null or "noname" name before the document is touched, so an unnamed system
    // never sends.
    if (StringUtil.isNullOrEmpty(systemName)
      || systemName.equals("noname")) {
      ValidationHelper.addValidationError(
      CHANGESETExceptionCreator.ERR_TRANSPORTCHANGESET_FV_SYSTEM_IDENTIFIER_DOES_NOT_EXIST());
      ValidationHelper.failIfErrorsExist();
    } else {

      final String REMOTE_SYSTEM = "RemoteSystem";
      final String REMOTE_SYSTEM_URL = "RemoteSystemURL";
      
      // Only direct children of the root named IdentifierHeader are searched, and within each only
      // its direct children.
      Element rootElement = changeSetXMLDocument.getDocumentElement();
      NodeList nodeList = rootElement.getChildNodes();
      for (int index = 0; index < nodeList.getLength(); index++) {
        Node element = nodeList.item(index);
        int nodeType = element.getNodeType();
        if (Node.ELEMENT_NODE == nodeType) {
          String nodeName = element.getNodeName();
          if (nodeName.equals("IdentifierHeader")) {
            NodeList nodesOfIdentifierHeader = element
                .getChildNodes();
            for (int j = 0; j < nodesOfIdentifierHeader
                .getLength(); j++) {
              Node childOfIdentifierHeader = nodesOfIdentifierHeader
                  .item(j);
              int nodeTypeOfIdentifierHeaderChild = childOfIdentifierHeader
                  .getNodeType();
              if (Node.ELEMENT_NODE == nodeTypeOfIdentifierHeaderChild) {
                String nodeNameOfChildOfIdentifierHeader = childOfIdentifierHeader
                    .getNodeName();
                if (nodeNameOfChildOfIdentifierHeader
                    .equals(REMOTE_SYSTEM)) {
                  // The element's text is replaced with this system's name; the receiver stores it
                  // as the remote system name.
                  childOfIdentifierHeader.setTextContent(systemName);
                } else if (nodeNameOfChildOfIdentifierHeader
                    .equals(REMOTE_SYSTEM_URL)) {
                  // The URL is kUrlPrefix, then the system name, a colon and a fixed port-and-path
                  // suffix.
                  String systemURL =
                    TransportWSConvertConst.kUrlPrefix + systemName + ":"
                    + "9082/CuramWS2/services/TransportService";
                  childOfIdentifierHeader
                      .setTextContent(systemURL);
                }
              }

            }
          }
        }

      }

    }
  }
}
