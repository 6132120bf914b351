package norvora.ctm.changesethistory.impl;

import com.google.inject.ImplementedBy;

import norvora.ctm.changeset.impl.ChangeSet;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

import java.util.Set;

/**
 * Change Set Apply History data access object
 *
 */
@ImplementedBy(ChangeSetApplyHistoryDAOImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetApplyHistoryDAO
  extends StandardDAO<ChangeSetApplyHistory> {

  /**
   * Creates a new ChangeSetApplyHistory instance
   *
   * @param changeSet
   *          The Change Set
   * @param remoteSystemName
   *          The remote system APPLYing the change set
   * @throws InformationalException
   *           if validation errors were found
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void createChangeSetApplyHistory(ChangeSet changeSet,
    String remoteSystemName)
    throws InformationalException;

  /**
   * Searches for any ChangeSetApplyHistory instances for a specified
   * ChangeSet
   *
   * @param changeSet
   *          Change Set to find
   * @return list of ChangeSetApplyHistory
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetApplyHistory> searchByChangeSet(ChangeSet changeSet);

  /**
   * Get the most recent APPLY date of the ChangeSet. This is the date the
   * associated change set was most recently undone.
   *
   * @param changeSet
   *          Change Set to find
   * @return the most recent APPLY date
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getRecentUndoDateForChangeSet(ChangeSet changeSet);

  /**
   * Get the most recent APPLY date of the ChangeSet. This is the date the
   * change set was most recently applied.
   *
   * @param changeSet
   *          The ChangeSet
   * @return the most recent APPLY date
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getRecentApplyDateForChangeSet(ChangeSet changeSet);

}
