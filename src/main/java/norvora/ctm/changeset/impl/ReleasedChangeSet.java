package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.Insertable;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Represents a released ChangeSet together with its externalised contents.
 */
@ImplementedBy(ReleasedChangeSetImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ReleasedChangeSet extends StandardEntity, Insertable {

  /**
   * Sets the ChangeSet that has been released.
   * 
   * @param changeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  void setChangeSet(ChangeSet changeSet);

  /**
   * Returns the ChangeSet that has been released.
   * 
   * @return changeSet
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  ChangeSet getChangeSet();

  /**
   * Returns the contents of the released ChangeSet.
   * 
   * @return changeSetContents
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  String getChangeSetContents();

  /**
   * Sets the contents of the released ChangeSet.
   * 
   * @param changeSetContents
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  void setChangeSetContents(String changeSetContents);
}
