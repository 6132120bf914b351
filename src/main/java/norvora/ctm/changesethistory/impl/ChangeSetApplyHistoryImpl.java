package norvora.ctm.changesethistory.impl;

import com.google.inject.Inject;

import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.changeset.impl.ChangeSetDAO;
import norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Change Set Apply History Entity Implementation.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class ChangeSetApplyHistoryImpl
  extends SingleTableEntityImpl<ChangeSetApplyHistoryDtls>
  implements ChangeSetApplyHistory {

  /**
   * Used to turn the stored changeSetID back into a ChangeSet on each getChangeSet call.
   */
  @Inject
  private ChangeSetDAO changeSetDAO;

  /**
   * Constructor
   */
  public ChangeSetApplyHistoryImpl() {
  }

  // ___________________________________________________________________________
  /**
   * Get the applied by user ID.
   *
   * @return Applied by user ID
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getAppliedBy() {
    return getDtls().appliedBy;
  }

  /**
   * Get the applied date.
   *
   * @return Applied date
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getAppliedDate() {
    return getDtls().appliedDate;
  }

  /**
   * Get the associated change set.
   *
   * @return Associated change set
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet getChangeSet() {

    // An ID of 0 means no change set was recorded. null is returned then, without a lookup.
    if (0L != getDtls().changeSetID) {
      return changeSetDAO.get(getDtls().changeSetID);
    }
    return null;

  }

  /**
   * Get the remote system name.
   *
   * @return Remote System Name
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getRemoteSystemName() {
    return getDtls().remoteSystemName;
  }

  /**
   * Set the applied date
   *
   * @param appliedDate
   *          Applied date
   */

  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void setAppliedDate(final DateTime appliedDate) {
    // Protected and absent from the interface, so callers cannot override the timestamp set in
    // setNewInstanceDefaults.
    getDtls().appliedDate = appliedDate;
  }

  /**
   * Set the change set.
   *
   * @param changeSet
   *          Change Set
   */

  @Override
  public void setChangeSet(final ChangeSet changeSet) {
    // A null change set leaves any existing changeSetID unchanged rather than clearing it.
    if (null != changeSet) {
      getDtls().changeSetID = changeSet.getID();
    }
  }

  /**
   * Set the remote system name.
   *
   * @param remoteSystemName
   *          Remote System name
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setRemoteSystemName(final String remoteSystemName) {
    getDtls().remoteSystemName = remoteSystemName;
  }

  // ___________________________________________________________________________

  /** {@inheritDoc} */

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void crossFieldValidation() {

  }

  /** {@inheritDoc} */

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void crossEntityValidation() {

  }

  /** {@inheritDoc} */

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void mandatoryFieldValidation() {

  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void setNewInstanceDefaults() {

    // The current time and program user are stamped on every new record. This is why
    // createChangeSetApplyHistory supplies only the change set and remote system name.
    setAppliedDate(DateTime.getCurrentDateTime());
    getDtls().appliedBy = TransactionInfo.getProgramUser();
  }

}
