package norvora.ctm.changesethistory.impl;

import norvora.ctm.changeset.impl.ChangeSetAccessor;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Change Set Apply History Accessor.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetApplyHistoryAccessor extends StandardEntity {

  /**
   * Get the applied by user ID.
   *
   * @return Applied by user ID
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getAppliedBy();

  /**
   * Get the applied date
   *
   * @return Applied date
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getAppliedDate();

  /**
   * Get the associated change set
   *
   * @return Associated change set
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSetAccessor getChangeSet();

  /**
   * Get the remote system name
   *
   * @return Remote System Name
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getRemoteSystemName();

}
