package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.ctm.sl.entity.struct.ReleasedChangeSetDtls;
import norvora.util.persistence.helper.SingleTableEntityImpl;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Represents a released ChangeSet together with its externalised contents.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class ReleasedChangeSetImpl extends
  SingleTableEntityImpl<ReleasedChangeSetDtls> implements ReleasedChangeSet {

  /** The ChangeSet DAO */
  @Inject
  private ChangeSetDAO changeSetDAO;

  /**
   * @copydoc norvora.util.persistence.helper.SingleTableEntityImpl
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setNewInstanceDefaults() {

    // This method is empty because there are no initialization parameters to
    // initialize.

  }

  /**
   * @copydoc norvora.util.persistence.helper.SingleTableEntityImpl
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void crossEntityValidation() {

    // This method is empty because there is no need for cross-entity
    // validation.

  }

  /**
   * @copydoc norvora.util.persistence.helper.SingleTableEntityImpl
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void crossFieldValidation() {

    // This method is empty because there is no need for cross-field
    // validation.

  }

  /**
   * @copydoc norvora.util.persistence.helper.SingleTableEntityImpl
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void mandatoryFieldValidation() {

    // This method is empty because there are no mandatory fields.

  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet getChangeSet() {

    return changeSetDAO.get(getDtls().changeSetID);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getChangeSetContents() {

    return getDtls().changeSetContents;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(ChangeSet changeSet) {
    getDtls().changeSetID = changeSet.getID();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSetContents(String changeSetContents) {
    getDtls().changeSetContents = changeSetContents;

  }

}
