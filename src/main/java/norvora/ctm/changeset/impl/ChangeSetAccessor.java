package norvora.ctm.changeset.impl;

import norvora.codetable.impl.CHANGESETSOURCEEntry;
import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Provides access to a ChangeSet.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetAccessor extends StandardEntity {

  /**
   * Returns the AssociatedWith field of ChangeSet.
   *
   * @return AssociatedWith field of CHANGESET
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getAssociatedWith();

  /**
   * Returns the creationDate field of ChangeSet.
   *
   * @return Creation date of ChangeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getCreationDate();

  /**
   * Returns the createdBy field of ChangeSet.
   *
   * @return person that created this ChangeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getCreatedBy();

  /**
   * Returns the deletedDate field of ChangeSet.
   *
   * @return DeletedDate of ChangeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getDeletedDate();

  /**
   * Returns the deletedBy field of ChangeSet.
   *
   * @return Person that deleted this ChangeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getDeletedBy();

  /**
   * Returns the releasedDate field of ChangeSet.
   *
   * @return Date that ChangeSet was released
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getReleasedDate();

  /**
   * Returns the releasedBy field of ChangeSet.
   *
   * @return Person that released the ChangeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getReleasedBy();

  /**
   * Returns the remoteSystemName of ChangeSet
   *
   * @return Name of the remote System, ChangeSet is to be sent to.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getRemoteSystemName();

  /**
   * Returns the remoteSystemURL of ChangeSet
   *
   * @return URL of the remote System, ChangeSet is to be sent to.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getRemoteSystemURL();

  /**
   * Returns the systemSource of ChangeSet
   *
   * @return System Source of the System which ChangeSet is from.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public CHANGESETSOURCEEntry getSystemSource();

  /**
   * Returns the status of ChangeSet
   *
   * @return Status of the ChangeSet.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public CHANGESETSTATUSEntry getStatus();
}
