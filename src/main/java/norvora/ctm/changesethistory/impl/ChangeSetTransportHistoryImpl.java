package norvora.ctm.changesethistory.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.TRANSPORTTYPEEntry;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.changeset.impl.ChangeSetDAO;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Change Set Transport History Entity Implementation.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class ChangeSetTransportHistoryImpl
  extends SingleTableEntityImpl<ChangeSetTransportHistoryDtls>
  implements ChangeSetTransportHistory {

  /**
   * Used to turn the stored changeSetID back into a ChangeSet each time getChangeSet is called.
   */
  @Inject
  private ChangeSetDAO changeSetDAO;

  /**
   * Constructor
   */
  public ChangeSetTransportHistoryImpl() {
  }

  // ___________________________________________________________________________
  /**
   * Get the change set.
   *
   * @return Change Set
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
   * Get the source system name.
   *
   * @return Source System name
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getSourceSystemName() {
    return getDtls().sourceSystemName;
  }

  /**
   * Get the target system name.
   *
   * @return Target System name
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getTargetSystemName() {
    return getDtls().targetSystemName;
  }

  /**
   * Get what the change set was last transported by.
   *
   * @return What the change set was transported by
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getTransportedBy() {
    // Holds the program user captured when the record was created. No public setter exists.
    return getDtls().transportedBy;
  }

  /**
   * Get the date the change set was last transported.
   *
   * @return Transported date
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getTransportedDate() {
    return getDtls().transportedDate;
  }

  /**
   * Get the transport type.
   *
   * @return Transport type
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public TRANSPORTTYPEEntry getTransportType() {
    // The column stores the code-table code, as written by setTransportType. It is mapped back to
    // its entry on every read.
    return TRANSPORTTYPEEntry.get(getDtls().transportType);
  }

  /**
   * Set the change set.
   *
   * @param changeSet
   *          Change Set
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(final ChangeSet changeSet) {
    // A null change set leaves any existing changeSetID unchanged rather than clearing it.
    if (null != changeSet) {
      getDtls().changeSetID = changeSet.getID();
    }
  }

  /**
   * Set the source system name
   *
   * @param sourceSystemName
   *          Source system name
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setSourceSystemName(final String sourceSystemName) {
    getDtls().sourceSystemName = sourceSystemName;
  }

  /**
   * Set the target system name
   *
   * @param targetSystemName
   *          Target system name
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setTargetSystemName(final String targetSystemName) {
    getDtls().targetSystemName = targetSystemName;
  }

  /**
   * Set the transported date
   *
   * @param transportedDate
   *          Date
   */

  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void setTransportedDate(final DateTime transportedDate) {
    // Protected and absent from the interface, so the timestamp comes only from
    // setNewInstanceDefaults.
    getDtls().transportedDate = transportedDate;
  }

  /**
   * Set the transport type
   *
   * @param transportType
   *          The transport type
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setTransportType(final TRANSPORTTYPEEntry transportType) {
    // Only the code is persisted, and getTransportType maps it back. A null argument throws a
    // NullPointerException here.
    getDtls().transportType = transportType.getCode();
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
    // createChangeSetTransportHistory supplies only the change set, the transport type and the two
    // system names.
    setTransportedDate(DateTime.getCurrentDateTime());
    getDtls().transportedBy = TransactionInfo.getProgramUser();
  }

}
