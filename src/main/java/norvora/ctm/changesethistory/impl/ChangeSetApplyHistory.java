package norvora.ctm.changesethistory.impl;

import com.google.inject.ImplementedBy;

import norvora.ctm.changeset.impl.ChangeSet;
import norvora.util.persistence.Insertable;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Change Set Apply History Entity.
 *
 */
@ImplementedBy(ChangeSetApplyHistoryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetApplyHistory
  extends Insertable, ChangeSetApplyHistoryAccessor {

  /**
   * Set the change set
   *
   * @param changeSet
   *          Change Set
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(ChangeSet changeSet);

  /**
   * Set the remote system name
   *
   * @param remoteSystemName
   *          Remote System Name
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setRemoteSystemName(String remoteSystemName);

}
