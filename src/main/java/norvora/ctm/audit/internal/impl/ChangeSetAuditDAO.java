/*
 * Data access contract for change-set audit records. One method builds and inserts a record for a
 * change set and a transition. Three others search by change set, transition code or user name,
 * and each returns a set.
 */
package norvora.ctm.audit.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CHANGESETAUDITTRANSITIONEntry;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(ChangeSetAuditDAOImpl.class)
public interface ChangeSetAuditDAO extends StandardDAO<ChangeSetAudit> {

  /**
   * The record's system source is copied from the given change set.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void createChangeSetAudit(ChangeSet changeSet,
    CHANGESETAUDITTRANSITIONEntry changeSetAuditTransition)
    throws InformationalException;

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetAudit> searchByChangeSet(ChangeSet changeSet);

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetAudit> searchByAction(
    CHANGESETAUDITTRANSITIONEntry changeSetAuditTransition);

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetAudit> searchByUser(String userName);

}
