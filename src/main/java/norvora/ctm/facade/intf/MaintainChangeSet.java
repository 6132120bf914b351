package norvora.ctm.facade.intf;

import norvora.ctm.facade.struct.ActionKey;
import norvora.ctm.facade.struct.BusinessObjectHomePageDetails;
import norvora.ctm.facade.struct.BusinessObjectInformationDetailsList;
import norvora.ctm.facade.struct.BusinessObjectTypeDetailsList;
import norvora.ctm.facade.struct.BusinessObjectTypeTabListDetails;
import norvora.ctm.facade.struct.BusinessObjectXMLDocument;
import norvora.ctm.facade.struct.ChangeSetApplyHistoryDetailsList;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectDetails;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectIdentifier;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectLinkDetailsList;
import norvora.ctm.facade.struct.ChangeSetDetails;
import norvora.ctm.facade.struct.ChangeSetDetailsList;
import norvora.ctm.facade.struct.ChangeSetIDAndVersionDetails;
import norvora.ctm.facade.struct.ChangeSetTransportHistoryDetailsList;
import norvora.ctm.facade.struct.ChangeSetXMLDocument;
import norvora.ctm.facade.struct.ChangeSetXMLEncryptionDetails;
import norvora.ctm.facade.struct.InformationalMsgDtlsList;
import norvora.ctm.facade.struct.ReleasedChangeSetDetails;
import norvora.ctm.facade.struct.TargetSystemDetails;
import norvora.ctm.facade.struct.TransportStatusDetails;
import norvora.ctm.sl.entity.struct.BusinessObjectIdentifierKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 *
 * ChangeSet consists of collection of business objects which can be transported
 * between systems. The business objects in the change set are ordered using
 * dependency. The dependency of the business object is delegated to the concerning
 * type's specialist which may resolve it statically or dynamically. If all the
 * business objects are dependency resolved then it can be moved to other norvora
 * systems using xml file and when it is applied to the other norvora systems, it
 * reverts the last previous successful apply if there is any unacceptable change.
 *
 * Change Set can be undone without action or with linear, circular and partial
 * revert action. While applying change set, the applied change set version and
 * revert action is saved and it is used as input for further undo action and
 * for partial revert, the selected apply version and the further applied changes
 * ids are saved on the apply history table.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface MaintainChangeSet {

  /*******************************************************************************
   *                                                                             *
   * This interface provides the ability to maintain change set.                 *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method creates a new change set.
   *
   * @param dtls
   * The details of the change set.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public norvora.ctm.sl.entity.struct.ChangeSetKey createChangeSet(
    norvora.ctm.sl.entity.struct.ChangeSetDtls dtls) throws AppException,
      InformationalException;

  /**
   *
   * This method views change set name, description, released state,
   * last update date time, version Id, last updated by user name and
   * list of business objects added to the change set.
   *
   * @param key
   * The identifier for the change set
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetDetails viewChangeSet(
    norvora.ctm.sl.entity.struct.ChangeSetKey key) throws AppException,
      InformationalException;

  /**
   *
   * This method is used to delete the change set and the list of business objects
   * of the change set.
   *
   * @param details
   * The identifier and version for the change set.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void deleteChangeSet(ChangeSetIDAndVersionDetails details)
    throws AppException, InformationalException;

  /**
   *
   * This method modifies the change set name, description, which is on Detailed
   * view of the change set
   *
   * @param dtls
   * Details of the change set
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void modifyChangeSet(norvora.ctm.sl.entity.struct.ChangeSetDtls dtls)
    throws AppException, InformationalException;

  /**
   *
   * This method gets the details of all the change sets (name, description, created
   * date time, updated date time, version Id, release indicator) which were
   * created by norvora.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetDetailsList listChangeSet() throws AppException,
      InformationalException;

  /**
   *
   * This method releases any open change set for Apply and once a change set
   * is released, it cannot be modified again.
   *
   * @param details
   * Identifier and version for the change set
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void releaseChangeSet(ChangeSetIDAndVersionDetails details)
    throws AppException, InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides the ability to remove business objects from change  *
   * set.                                                                        *
   *                                                                             *
   ******************************************************************************/

  /**
   * This method removes the business objects from the change set.
   *
   * @param businessObjectIdentifiers list of identifiers of change set member.
   *
   * @return
   * The change set and business object details
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public norvora.ctm.facade.struct.ChangeSetBusinessObjectDetails
    removeBusinessObjects(
      norvora.ctm.facade.struct.ChangeSetBusinessObjectIDTabListDetails
        businessObjectIdentifiers)
      throws AppException,
        InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides the ability to view released change set.            *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method views released change set name, description, released date,
   * last updated date time, created date time, version Id, released by user name,
   * last updated by user name and list of business objects added to the change
   * set.
   *
   * @param key
   * The identifier for the change set
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ReleasedChangeSetDetails viewReleasedChangeSet(
    norvora.ctm.sl.entity.struct.ChangeSetKey key) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides the ability to transport change set.                 *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method launches the import or export based on the task date. If task date
   * is present the change set transport file should be imported otherwise selected
   * change set is packed and sent to target system.
   *
   * @param key
   * Identifier for the change set.
   *
   *
   * @param details
   * Used to hold task date and target system details
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public TransportStatusDetails transportChangeSet(
    norvora.ctm.sl.entity.struct.ChangeSetKey key,
    TargetSystemDetails details) throws AppException, InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides the ability to apply change set.                    *
   *                                                                             *
   ******************************************************************************/

  /**
   * This method is applied to the same system or it is used to apply the
   * change set to the other norvora systems using xml file. Before applying
   * the change set, it reads the list of business objects which are all members
   * of change set and orders by dependency, if it exists. After reading the
   * business objects, it applies the business object one by one using the
   * specialist for that type. If there is any unacceptable change, it reverts
   * the last previous successful apply.
   *
   * @param details
   * Identifier and version for the change set
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void applyChangeSet(ChangeSetIDAndVersionDetails details)
    throws AppException, InformationalException;

  /**
   *
   * This method displays dialog box to enter the duplicate change set name
   * and it clones all the business objects in the selected change set to new one.
   *
   * @param dtls
   * Details for the change set
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public norvora.ctm.sl.entity.struct.ChangeSetKey cloneChangeSet(
    norvora.ctm.sl.entity.struct.ChangeSetDtls dtls) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides methods to download and upload of change set.       *
   *                                                                             *
   ******************************************************************************/

  /**
   * It calls the other method in this class with the task details as download
   * and gets the base 64 encoded string and returns this data as output stream.
   *
   *
   * @param details
   *
   *
   * @return
   * Encoded string of the change set.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetXMLEncryptionDetails downloadChangeSetXMLDocument(
    ChangeSetXMLEncryptionDetails details) throws AppException,
      InformationalException;

  /**
   *
   * This method displays xml as human readable xml, which is used in the
   * detailed view of change set to view business object.
   *
   * @param changeSetBusinessObjectIdentifier
   * Used to hold the change set id and businessObjectIdentifier
   * @return BusinessObjectXMLDocument
   * Used to hold xml document and business object name
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public BusinessObjectXMLDocument viewBusinessObjectXMLDocument(
    ChangeSetBusinessObjectIdentifier changeSetBusinessObjectIdentifier)
      throws AppException, InformationalException;

  /**
   * This method is used to read xml file and creates a new Change Set and adds
   * the concerned business objects.
   * @param details
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void uploadChangeSetXMLDocument(ChangeSetXMLDocument details)
    throws AppException, InformationalException;

  /**
   * Selects the change set for manual transport.
   *
   * @param key
   * Identifier for the change set
   */
  public ChangeSetDetails selectChangeSetForManualTransport(
    norvora.ctm.sl.entity.struct.ChangeSetKey key) throws AppException,
      InformationalException;

  /**
   *
   * This method reads all the business objects of the change set then it decrypts
   * it and creates a single xml document. .
   *
   * @param details
   * Details of the change set which is exported.
   *
   *
   * @return
   * The xml document of the change set.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetXMLDocument getChangeSetXMLDocument(
    ChangeSetXMLEncryptionDetails details) throws AppException,
      InformationalException;

  /**
   *
   * This method displays the name of the change set for download action, in the
   * Download Change Set Transport summary page.
   *
   * @param details
   * Used to hold task details
   *
   *
   * @return
   * The Change Set Name
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetDetails displayChangeSetNameForDownload(
    ChangeSetXMLEncryptionDetails details) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides the ability to apply change set.                    *
   *                                                                             *
   ******************************************************************************/

  /**
   * This method displays summary page to apply without revert and displays link
   * to the next page, it is the validation step before executing the next process.
   *
   * @param details
   * Identifier and version for the change set
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void applyChangeSetWithOutRevert(
    ChangeSetIDAndVersionDetails details) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides the ability to undo change set.                     *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method displays all the previously applied change set in list view. This
   * page contains sortable, pageable columns and link to apply apply history
   * details page, which displays the applied change set and undo actions. This
   * is entry point to the undo action.
   *
   * @param key
   * Identifier for the change set
   *
   * @return
   * List of all the apply history of change set including the apply user name,
   * apply status, business object names, business object versions, boolean
   * Indicator(system and changeset ind), previous apply version, change set
   * id, apply version, applied date time, applied by, partial, linear,
   * circular revert method, etc.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetApplyHistoryDetailsList listChangeSetApplyHistory(
    norvora.ctm.sl.entity.struct.ChangeSetKey key) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides the transport details for each tab under it.        *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method displays the transport summary details of the applied change
   * set. It displays the summary details of each tab page. Summary details of
   * each tab page is
   * a) Task - created by date time.
   * b) Source - target system and user name
   * c) Import - Date time, User name and Transport status.
   * d) Apply - Apply date time
   *
   * If any of the detail is not available, it displays the corresponding tab
   * message instead of summary page.
   *
   * @param key
   * Identifier for the change set.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetTransportHistoryDetailsList listChangeSetTransportHistory(
    norvora.ctm.sl.entity.struct.ChangeSetKey key) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides the systems available for transport.                *
   *                                                                             *
   ******************************************************************************/

  /**
   * This method returns the norvora and user defined external system names which
   * can be used to transport the change set. It ignores the current system name
   * from the list.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public norvora.ctm.sl.entity.struct.TargetSystemDtlsList listAvailableSystems()
    throws AppException, InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides the ability to add business objects of change set.  *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method reads the system internal key, based on changeset ID,
   * version then it calls the CT specialist method, which reads all the
   * business objects metadata based on deployment type and its version from
   * the current system, and it filters the business objects which are available
   * for users and then return the filtered business object(s) metadata such
   * as display name, alternate name.
   *
   * @param details
   * Holds the details of change set key and Version
   *
   * @return
   * List of business object types
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public BusinessObjectTypeDetailsList listAvailableBusinessObjectTypes(
    ChangeSetIDAndVersionDetails details) throws AppException,
      InformationalException;

  /**
   *
   * This method will call core CT to get all the business objects registered
   * to the selected business object type(s) and/or business object(s)
   * Identifiers which are used to build the Select one or more Business
   * Object(s) for Test tab section.
   *
   * @param tabListDetails
   * Business Object Type Identifier and Already Added
   * Business Object Identifier List
   *
   * @return
   * Business Object Name, Business Object Type Name,
   * Business Object Identifier
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public BusinessObjectInformationDetailsList getBusinessObjects(
    BusinessObjectTypeTabListDetails tabListDetails, ActionKey actionKey,
    BusinessObjectTypeTabListDetails tabListDetailsSelectedBuList)
      throws AppException, InformationalException;

  /**
   *
   * This method calls the ResolveBuisnessObjectHomePage to resolve the
   * business object name and it returns business Object Identifier and Type
   * to the resolveBusinessObjectHomePage of the specialist
   *
   * @param details
   * Holds business object identifer and internal id of the change set
   *
   * @return
   * Page Id and Page parameters
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public BusinessObjectHomePageDetails resolveBusinessObjectHomePage(
    ChangeSetBusinessObjectIdentifier details) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This interface provides a list action.                                      *
   *                                                                             *
   ******************************************************************************/

  /**
   * This method will return the list of change set to which the business object
   * being added. The business object can be part of one or more change set.
   *
   * @param key
   * Identifier for the change set member type and Identifier
   *
   * @return
   *
   * List of all(released) change set those contain the business objects and
   * any previous apply history and its status, which is used to warn User from
   * applying when there is an unacceptable change. Also list of all the dependent
   * of the business objects.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetBusinessObjectLinkDetailsList getChangeSetsForBusinessObject(
    BusinessObjectIdentifierKey key) throws AppException,
      InformationalException;

  /**
   *
   * This method will return the all(released, un-released, deleted and applied)
   * other business objects which are linked to the specified business object.
   * The following information should be returned along with the business objects:
   *
   *  1. Details of link between the two objects, i.e. if business object available
   *  on current system added as dependency or dependant of the selected business
   *  object and added date and time.
   *
   *  2. The name and display name of the other business object
   *
   *  3. The display name and type of the related business object
   *
   *  4. If a business object is linked to selected business object whether it
   *  exists on the current system or not
   *
   * This is when the business object has
   * multiple links to it
   *
   * @param details
   * The business object Identifier to get each object's dependency
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetBusinessObjectLinkDetailsList getDependentBusinessObjects(
    ChangeSetBusinessObjectIdentifier details) throws AppException,
      InformationalException;

  /**
   *
   * This method sets the status as insertOnly. And it adds the business objects
   * which are added as dependency of the selected members in the
   * Dependent Business Objects for A Business Object grid.
   *
   * @param details
   * Identifier for the change set and added BO ID Tab List
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetBusinessObjectDetails addDependentBusinessObjectsConfirm(
    ChangeSetBusinessObjectDetails details) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This method displays the status information at the transport status tab.    *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method displays the all available information on the tab. When
   * the task is created, it displays the task due date and waiting message.
   * If the user clicks the Import button before the due time, it displays
   * the current time, due time and private message from the remote system, and
   * the user should click OK,
   *
   * If user clicks the Import before the due date and respective import status
   * is Failed(1 or more), it displays the import summary details such as,
   * name, due date and time of the task, current date and time, Import date
   * and time, Import user and the import status, private message and the link
   * to view Import details.
   *
   * If user clicks the Import after the due date, it displays import summary
   * details such as; name, due date and time of the task, current date and
   * time, Import date and time, Import user, the import status, private
   * message and the link to view Import details.
   *
   * If the apply status is Failed/Status Unknown, it displays the apply summary
   * details such as; name and detailed status, private message and the link to
   * view Apply details.
   *
   * If the current date and time is within the due time, it displays
   * transportDueDateTime field with checkSourceQueueForImport Import button.
   *
   * If the current date and time is after the due date and Task status
   * is In Progress, it displays fields showMissedRetrievalTime
   * showPrivateMessage of TransportStatusDtls entity and
   * resubmitTransportTask Resubmit Task button.
   *
   * If the Apply status is Successfully Completed, it displays the apply
   * summary details such as; name, detailed status and the transport history
   * page link to view the successful apply summary details.
   *
   * @param details
   * Identifier and tab details
   *
   * @return
   * information messages of each tab summary details, Private message.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public InformationalMsgDtlsList getTransportStatus(
    TransportStatusDetails details) throws AppException,
      InformationalException;

  /**
   *
   * This method lists all the open change sets.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetDetailsList listOpenChangeSet() throws AppException,
      InformationalException;

  /**
   *
   * This method lists all the released change sets.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetDetailsList listReleasedChangeSet() throws AppException,
      InformationalException;

  /**
   *
   * This method takes a id of the changeset as an input parameter. If the
   * changeset is not marked for deletion, method will read
   * BusinnessObjectIdentifier, BusinessObjectType, BusinessObjectName and
   * business object version using ResolveBuisnessObjectDetails method
   * of specialist. Finally this method will return a xml document for the
   * changset.
   *
   * @param details
   *
   * @return ChangeSetXMLDocument
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetXMLDocument export(ChangeSetIDAndVersionDetails details)
    throws AppException, InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This method reads the changesets details and the Date and Time when the     *
   * a changeset was added to a business object.                                 *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method reads the changesets details and the Date and Time when the
   * a changeset was added to a business object.
   *
   * @param key
   * Identifier for the change set
   *
   * @return
   * change set name, id, version and changeSetIdAddedDateTime which is used to
   * view the detailed view of change set and also the revert action
   * determination page.
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetDetails viewChangeSetTabDetails(
    norvora.ctm.sl.entity.struct.ChangeSetKey key) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This method provides the reasons to disable partial revert.                 *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method takes the selected applied version and verifies the below
   * rules and it displays the possible reason or message in the tables
   * below the grid depending upon the rules.
   *
   * Rules:
   *
   * 1) If a change set has only one apply record.
   * 2) When change set has multiple apply records, then it checks the selected
   * record(s) to undo is/are latest or not by comparing the last updated date
   * or version, if it is not latest then appropriate message to be displayed.
   * 3) When change set has multiple apply records, it selects the multiple
   * apply records. In this case if the selected multiple apply records not
   * in sequential order from the first apply, then it is not possible to
   * revert the change set using partial revert.
   * 4) If any of the be object in change set is not latest, or current
   * system is not latest then partial revert is not possible.
   *
   * When policy is specified, any application wide configuration.
   *
   * @param details
   * Holds the Change set Id and version
   *
   * @return
   * The reasons for not allowing revert operations
   *
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public InformationalMsgDtlsList viewPartialRevertDetails(
    ChangeSetIDAndVersionDetails details) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This resolve the current application's application id and                   *
   * the default alternate question of app facilitate property.                  *
   *                                                                             *
   ******************************************************************************/

  /**
   * Reads the current application's application id and
   * the default question description explaining the related action and ignore action of apply when
   * it is in either initial revert or successive revert.
   *
   * @param details
   *
   * @return Contains the current application id and the default question
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ActionKey resolveInitialAndSuccessiveApplyAction(
    ChangeSetIDAndVersionDetails details) throws AppException,
      InformationalException;

  /*******************************************************************************
   *                                                                             *
   * This method list the apply undo history.                                    *
   *                                                                             *
   ******************************************************************************/

  /**
   *
   * This method list the apply history which is fetched based on the change set Id.
   * It returns all the change set history details.
   *
   * @param key
   * Identifier for the change set
   *
   * @return
   * The list of undo history details with apply history details.
   * .
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public ChangeSetApplyHistoryDetailsList listChangeSetUndoHistory(
    norvora.ctm.sl.entity.struct.ChangeSetKey key) throws AppException,
      InformationalException;

}
