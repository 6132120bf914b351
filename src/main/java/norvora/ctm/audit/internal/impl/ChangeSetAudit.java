/*
 * Writable view of a change-set audit record: the transition action, the system source and the
 * change set. Guice binds it to ChangeSetAuditImpl by default, and ChangeSetAuditDAOImpl sets all
 * three before calling insert.
 */
package norvora.ctm.audit.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.CHANGESETAUDITTRANSITIONEntry;
import norvora.codetable.impl.CHANGESETSOURCEEntry;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.util.persistence.Insertable;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(ChangeSetAuditImpl.class)
public interface ChangeSetAudit extends Insertable, ChangeSetAuditAccessor {

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setSystemSource(CHANGESETSOURCEEntry source);

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setAction(CHANGESETAUDITTRANSITIONEntry changeSetAuditTransition);

  /**
   * A null change set leaves the stored ID as it was.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(ChangeSet changeSet);

}
