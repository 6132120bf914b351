/*
 * Guice singleton that creates and finds change-set audit records through one static adapter,
 * shared with StandardDAOImpl. Creation builds an entity, copies in the transition, the change
 * set's own system source and the change set's ID, and then inserts it. Each search passes the
 * adapter an ID, code or user name and wraps the result with newSet.
 */
package norvora.ctm.audit.internal.impl;

import com.google.inject.Singleton;

import norvora.codetable.impl.CHANGESETAUDITTRANSITIONEntry;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.sl.entity.impl.ChangeSetAuditAdapter;
import norvora.ctm.sl.entity.struct.ChangeSetAuditDtls;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

@AccessLevel(AccessLevelType.RESTRICTED)
@Singleton
final class ChangeSetAuditDAOImpl extends
  StandardDAOImpl<ChangeSetAudit, ChangeSetAuditDtls> implements
  ChangeSetAuditDAO {

  /**
   * Static so that it can be passed to super before the instance exists.
   */
  private final static ChangeSetAuditAdapter changeSetAuditAdapter =
    new ChangeSetAuditAdapter();

  protected ChangeSetAuditDAOImpl() {
    super(changeSetAuditAdapter, ChangeSetAudit.class);
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void createChangeSetAudit(ChangeSet changeSet,
    CHANGESETAUDITTRANSITIONEntry changeSetAuditTransition)
    throws InformationalException {

    ChangeSetAudit changeSetAudit = newInstance();

    changeSetAudit.setAction(changeSetAuditTransition);
    // Reads from changeSet before setChangeSet runs, so a null change set throws here rather than
    // being skipped by setChangeSet.
    changeSetAudit.setSystemSource(changeSet.getSystemSource());
    changeSetAudit.setChangeSet(changeSet);

    changeSetAudit.insert();
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public Set<ChangeSetAudit> searchByChangeSet(ChangeSet changeSet) {

    return newSet(changeSetAuditAdapter.searchByChangeSet(changeSet
      .getID()));
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public Set<ChangeSetAudit> searchByAction(
    CHANGESETAUDITTRANSITIONEntry changeSetAuditTransition) {

    return newSet(changeSetAuditAdapter.searchByAction(changeSetAuditTransition
      .getCode()));
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public Set<ChangeSetAudit> searchByUser(String userName) {

    return newSet(changeSetAuditAdapter.searchByUser(userName));
  }
}
