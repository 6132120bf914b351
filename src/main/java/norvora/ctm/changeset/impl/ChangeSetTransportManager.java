package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;

/**
 * Manages the configuration transport process.
 */
@ImplementedBy(ChangeSetTransportManagerImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetTransportManager {

  /**
   * This method transports a {@link ChangeSet}to a Target System via a web
   * service(Automatic Transport). The {@link ChangeSet} is read from the
   * database as a String in XML Format. The 'changeSet' parameter represents
   * the database row corresponding to the {@link ChangeSet} that needs to be
   * published to the target system.
   * 
   * @param changeSet
   * {@link ChangeSet} that needs to be transfered to the target system.
   * @param targetSystemName
   * Name of the target system to which the configuration has to be
   * transported to.
   * @return the change set was successfully transported to the target system
   * @throws AppException
   * if any application error occurs (such as database lookup
   * failure, transaction failed) while executing this method
   * @throws InformationalException
   * if operation cannot complete.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public boolean transport(ChangeSet changeSet, String targetSystemName )
      throws AppException, InformationalException;

  /**
   * Method to read the {@link ChangeSet}and return as an String for manual
   * transport to a remote system.
   * 
   * @param changeset
   * {@link ChangeSet} that has to be transferred to remote system.
   * @param enCryptionIndicator flag to indicate if changeset is encrypted
   * @return {@link ChangeSet} as a String in XML format
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getChangeSetForManualTransport(ChangeSet changeset, boolean enCryptionIndicator);

  /**
   * Save the {@link ChangeSet} passed in the form of string to a Staging Area.
   * 
   * @param chSetXMLString
   * {@link ChangeSet} XMLString To be Saved to a Staging Area
   * 
   * @throws AppException
   * If there are any errors while interacting with datastore
   * @throws InformationalException
   * if operation cannot complete.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void saveChangeSetForManualTransport(String chSetXMLString)
    throws AppException, InformationalException;

  /**
   * This method reads the {@link ChangeSet}from the database as a String in XML
   * Format. This String is converted to a Document Object and returned. The
   * changeSet parameter represents the database row corresponding to the
   * {@link ChangeSet} that needs to be transfered to the target system
   *
   * @param changeSet
   * {@link ChangeSet} that needs to be transfered to the target
   * system.
   *
   * @return Document object which contains the {@link ChangeSet}in its XML
   * format.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Document getChangeSetForAutomaticTransport(
    ChangeSet changeSet);

  /**
   * This method saves a {@link ChangeSet} to the release area (staging area).
   *
   * @param changeSetXMLString
   * {@link ChangeSet} as a String in XML Format
   *
   * @return {@link ChangeSet} The ChangeSet that was saved to the release area
   *
   * @throws AppException
   * if any application error occurs(such as database lookup
   * failure) while executing this method.
   * @throws InformationalException
   * if operation cannot complete.
   *
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet saveChangeSetToReleaseArea(String changeSetXMLString)
    throws AppException, InformationalException;

}
