/*
 * Records and queries the apply history of change sets through one adapter, which also backs the
 * inherited base DAO. Creating history fills a new entity with the change set and remote system
 * name, then inserts it. The two date lookups share doSort, which orders history newest first, and
 * return the zero date-time when no rows exist.
 */
package norvora.ctm.changesethistory.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.changeset.impl.ChangeSetDAO;
import norvora.ctm.sl.entity.impl.ChangeSetApplyHistoryAdapter;
import norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Concrete implementation of the ChangeSetApplyHistoryDAO interface
 *
 */
@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public final class ChangeSetApplyHistoryDAOImpl
  extends
  StandardDAOImpl<ChangeSetApplyHistory, ChangeSetApplyHistoryDtls>
  implements ChangeSetApplyHistoryDAO {

  /**
   * Static because an instance field could not be passed to super in the constructor; the search
   * and date methods query through this same adapter.
   */
  private static final ChangeSetApplyHistoryAdapter changeSetApplyHistoryAdapter = new ChangeSetApplyHistoryAdapter();

  /**
   * Used only by getRecentUndoDateForChangeSet to load the change set and find its revert change
   * set by name.
   */
  @Inject
  protected ChangeSetDAO changeSetDao;
  
  /**
   * Constructor
   */
  protected ChangeSetApplyHistoryDAOImpl() {
    super(changeSetApplyHistoryAdapter, ChangeSetApplyHistory.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void createChangeSetApplyHistory(final ChangeSet changeSet,
    String remoteSystemName)
    throws InformationalException {

    ChangeSetApplyHistory changeSetApplyHistory = newInstance();

    // The entity setter skips a null change set, which leaves the change set ID unset in the row.
    changeSetApplyHistory.setChangeSet(changeSet);
    changeSetApplyHistory.setRemoteSystemName(remoteSystemName);

    changeSetApplyHistory.insert();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetApplyHistory> searchByChangeSet(ChangeSet changeSet) {
    // The change set must be non-null, since its ID is read for the adapter query.
    return newSet(changeSetApplyHistoryAdapter.searchByChangeSet(changeSet.getID()));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getRecentUndoDateForChangeSet(ChangeSet changeSet) {

    /**
     * Steps to get Undo apply history
     * 1. Get the Change set associated with changeSet
     * 2. Query the ChangeSetHistoryAdapter with that changeSet
     * 3. Return the most recent apply history date
     */

    ChangeSet revertChangeSet = changeSetDao.readByName(
      changeSetDao.get(changeSet.getID()).getAssociatedWith());

    // The history read here belongs to the revert change set named by the given set's
    // associatedWith value, not to the given set itself.
    List<ChangeSetApplyHistory> listOfRevertChangeSetApplyHistory = newList(
      changeSetApplyHistoryAdapter.searchByChangeSet(revertChangeSet.getID()));

    if (!listOfRevertChangeSetApplyHistory.isEmpty()) {
      // Sorting only non-empty lists keeps the get(0) below from failing; doSort puts the latest
      // applied date first.
      listOfRevertChangeSetApplyHistory = doSort(
        listOfRevertChangeSetApplyHistory);

      return listOfRevertChangeSetApplyHistory.get(0).getAppliedDate();

    }

    // The zero date-time stands for "never". It compares earlier than any real applied date.
    return DateTime.kZeroDateTime;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getRecentApplyDateForChangeSet(ChangeSet changeSet) {

    /**
     * Steps to get the recent apply date
     * 1. Query the ChangeSetHistoryAdapter with changeSet
     * 2. Return the most recent apply date
     */

    List<ChangeSetApplyHistory> listOfBaseChangeSetApplyHistory = newList(
      changeSetApplyHistoryAdapter.searchByChangeSet(changeSet.getID()));

    if (!listOfBaseChangeSetApplyHistory.isEmpty()) {
      listOfBaseChangeSetApplyHistory = doSort(
        listOfBaseChangeSetApplyHistory);

      // Example: rows applied on the 1st, 5th and 3rd come back from doSort as 5th, 3rd, 1st, so
      // the 5th is returned.
      return listOfBaseChangeSetApplyHistory.get(0).getAppliedDate();
    }

    return DateTime.kZeroDateTime;
  }

  /**
   * Sorts the given list in place by applied date ascending, then reverses it, and returns the
   * same list object newest first.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected List<ChangeSetApplyHistory> doSort(
    List<ChangeSetApplyHistory> listOfChangeSetApplyHistory) {
    Collections.sort(listOfChangeSetApplyHistory,
      new Comparator<ChangeSetApplyHistory>() {

        @Override
        public int compare(ChangeSetApplyHistory currentDetails,
          ChangeSetApplyHistory nextDetails) {
          return currentDetails.getAppliedDate()
            .compareTo(nextDetails.getAppliedDate());
        }

      });

    Collections.reverse(listOfChangeSetApplyHistory);
    return listOfChangeSetApplyHistory;
  }

}
