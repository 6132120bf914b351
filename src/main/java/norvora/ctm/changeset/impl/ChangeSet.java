package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CHANGESETSOURCEEntry;
import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.ctm.facade.struct.BusinessObjectInformationDetailsList;
import norvora.ctm.facade.struct.BusinessObjectTypeDetailsList;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.helper.Commented;
import norvora.util.persistence.helper.Named;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

import java.util.Set;

/**
 * Provides access to a ChangeSet.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(ChangeSetImpl.class)
public interface ChangeSet extends Insertable, Named, Commented,
  OptimisticLockModifiable, ChangeSetAccessor {

  /**
   * Adds a list of business objects to ChangeSet for the specified business
   * object identifiers.
   *
   * @param businessObjectIdentifiers
   *          business object identifiers.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void addBusinessObjectToChangeSet(
    Set<BusinessObjectIdentifier> businessObjectIdentifiers)
    throws AppException, InformationalException;

  /**
   * This method creates a same copy of change set and link it to the business
   * objects associated with this change set.
   *
   * @return The cloned Change set
   * @throws AppException
   * @throws InformationalException
   */
  public ChangeSet cloneChangeSet() throws AppException,
    InformationalException;

  /**
   * Removes Business objects from ChangeSet for the specified business object
   * identifiers.
   *
   * @param businessObjectIdentifiers
   *          business object identifiers.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void removeBusinessObjectFromAChangeSet(
    Set<BusinessObjectIdentifier> businessObjectIdentifiers)
    throws AppException, InformationalException;

  /**
   * Release changeset.
   *
   * @param versionNo
   *          The version number of the change set record held by the caller,
   *          checked when the record is modified.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void release(int versionNo) throws AppException,
    InformationalException;

  /**
   * Transport a Change Set to another system.
   *
   * @param remoteSystemURL
   *          The URL of the remote system to be transported to.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void transport(String remoteSystemURL) throws AppException,
    InformationalException;

  /**
   * Allows a user to download a Change Set.
   *
   * @param encryptedIndicator
   *          A boolean flag indicating whether the downloaded change set is
   *          encrypted or plain.
   *
   * @return The ChangeSet as string
   *
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String downloadChangeSet(boolean encryptedIndicator)
    throws AppException, InformationalException;

  /**
   * Apply Change Set to current system.
   *
   * @param isRevertChangeSetCreated
   *          whether revert change set has to be created or not
   * @param versionNo
   *          The version number of the change set record held by the caller,
   *          checked when the record is modified.
   * @throws AppException
   * @throws InformationalException
   */

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void apply(Boolean isRevertChangeSetCreated, int versionNo)
    throws AppException, InformationalException;

  /**
   * cancel ChangeSet.
   *
   * @param versionNo
   *          The version number of the change set record held by the caller,
   *          checked when the record is modified.
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void cancel(int versionNo) throws InformationalException;

  /**
   * Returns the hashCode of the class.
   *
   * @return hash code of the class.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public int getHashCode();

  /**
   * Sets the user that created the ChangeSet. This should only be used to
   * generate revert ChangeSet to prevent the regeneration of created by and
   * date columns.
   *
   * @param createdBy
   *          Person that created this ChangeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setCreatedBy(String createdBy);

  /**
   * Sets the Date that the Change set was created. This should only be used to
   * generate revert ChangeSet to prevent the regeneration of created by and
   * date columns.
   *
   * @param creationDate
   *          -Date that the Change set was created
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setCreationDate(DateTime creationDate);

  /**
   * Sets the user that released the ChangeSet. This should only be used to
   * generate revert ChangeSet. To prevent the regeneration of released by and
   * related columns.
   *
   * @param releasedBy
   *          Person that released the ChangeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setReleasedBy(String releasedBy);

  /**
   * Sets the Date that the Change set was released. This should only be used to
   * generate revert ChangeSet. To prevent the regeneration of released by and
   * related columns.
   *
   * @param releasedDate
   *          -Date that Change set was released
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setReleasedDate(DateTime releasedDate);

  /**
   * Sets the status that the Change set was in. This should only be used to
   * generate revert ChangeSet to prevent the regeneration of created by and
   * date columns.
   *
   * @param status
   *          figures out the Status of the Change Set.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setStatus(CHANGESETSTATUSEntry status);

  /**
   * Sets the source flag to figure out the source of the ChangeSet.
   *
   * @param source
   *          figures out the source of the ChangeSet.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setSource(CHANGESETSOURCEEntry source);

  /**
   * To set the name of the remote system, ChangeSet is associated with.
   *
   * @param remoteSystemName
   *          The name of the remote system ChangeSet is associated with
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setRemoteSystemName(String remoteSystemName);

  /**
   * To set the URL of the remote system, ChangeSet is associated with.
   *
   * @param remoteSystemURL
   *          The URL of the remote system ChangeSet is associated with
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setRemoteSystemURL(String remoteSystemURL);

  /**
   * Set associated changeset.
   *
   * @param associatedChangeset
   *          Associated changeset
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setAssociatedChangeSet(String associatedChangeset);

  /**
   * method to list all available business object type.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectTypeDetailsList listAvailableBusinessObjectTypes()
    throws AppException, InformationalException;

  /**
   * method to list all available list of business objects for the given
   * business object types.
   *
   * @param businessObjectTypeDetailsList
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectInformationDetailsList getAvailableBusinessObjects(
    BusinessObjectTypeDetailsList businessObjectTypeDetailsList)
    throws AppException, InformationalException;
}
