/*
 * Entity behind a change-set audit record, with all state held in a ChangeSetAuditDtls struct
 * reached through getDtls. The system source and the transition are stored as code-table codes and
 * rebuilt into entries on read. The change set is stored as its ID and loaded through the injected
 * ChangeSetDAO when it is asked for. New instances get the current date and time and the program
 * user from TransactionInfo, and all three validation hooks are empty.
 */
package norvora.ctm.audit.internal.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.CHANGESETAUDITTRANSITIONEntry;
import norvora.codetable.impl.CHANGESETSOURCEEntry;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.changeset.impl.ChangeSetDAO;
import norvora.ctm.sl.entity.struct.ChangeSetAuditDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * This is a ChangeSetAudit entity.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
final class ChangeSetAuditImpl extends SingleTableEntityImpl<ChangeSetAuditDtls> implements ChangeSetAudit{
  // ___________________________________________________________________________
  // Dependencies

  @Inject
  private ChangeSetDAO changeSetDAO;

  // ___________________________________________________________________________
  // Accessor methods

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public CHANGESETSOURCEEntry getSystemSource() {

    // Turns the stored code back into an entry on each call.
    return CHANGESETSOURCEEntry.get(getDtls().systemSource);
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setSystemSource(CHANGESETSOURCEEntry source) {

    // Keeps only the code; a null source throws NullPointerException.
    getDtls().systemSource = source.getCode();
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public CHANGESETAUDITTRANSITIONEntry getAction() {

    return CHANGESETAUDITTRANSITIONEntry.get(getDtls().action);
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setAction(CHANGESETAUDITTRANSITIONEntry changeSetAuditTransition) {

    // Keeps only the code; a null transition throws NullPointerException.
    getDtls().action = changeSetAuditTransition.getCode();
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getActionBy() {

    // Set in setNewInstanceDefaults, as the interface has no setter for it.
    return getDtls().actionBy;
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getActionDateTime() {

    return getDtls().actionDateTime;
  }

  /**
   * Sets the actionDateTime field
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void setActionDateTime(DateTime actionDateTime) {

    // Called by setNewInstanceDefaults to stamp the creation time.
    getDtls().actionDateTime = actionDateTime;
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet getChangeSet() {

    ChangeSet changeSetInstance = null;

    // An ID of zero means no change set, so null comes back without asking the DAO.
    if (0L != getDtls().changeSetID) {
      changeSetInstance =
        changeSetDAO.get(getDtls().changeSetID);
    }

    return changeSetInstance;
  }

  /**
   * {@inheritDoc}
   */

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(ChangeSet changeSet) {

    // A null change set is skipped, so any stored change-set ID stays.
    if (null != changeSet) {
      getDtls().changeSetID =
        changeSet.getID();
    }
  }

  //___________________________________________________________________________
  // Internal methods

  /** {@inheritDoc} */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void crossFieldValidation() {

    // Do not perform any cross-field validations.
  }

  /** {@inheritDoc} */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void crossEntityValidation() {

    // Do not perform any cross-entity-field validations
  }

  /** {@inheritDoc} */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void mandatoryFieldValidation() {

    // Do not perform any mandatory validations
  }

  /** {@inheritDoc} */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setNewInstanceDefaults() {
    // Set the date/time to now and set the user field to the one provided by
    // TransactionInfo.
    setActionDateTime(DateTime.getCurrentDateTime());
    // Written straight into the details because there is no actionBy setter.
    getDtls().actionBy = TransactionInfo.getProgramUser();
  }

}
