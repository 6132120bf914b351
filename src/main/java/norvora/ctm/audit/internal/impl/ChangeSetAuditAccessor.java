/*
 * Read-only view of a change-set audit record: the transition action, who acted and at what date
 * and time, the change set it belongs to, and the system source recorded with it.
 */
package norvora.ctm.audit.internal.impl;

import norvora.codetable.impl.CHANGESETAUDITTRANSITIONEntry;
import norvora.codetable.impl.CHANGESETSOURCEEntry;
import norvora.ctm.changeset.impl.ChangeSetAccessor;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetAuditAccessor extends StandardEntity {

  @AccessLevel(AccessLevelType.RESTRICTED)
  public CHANGESETAUDITTRANSITIONEntry getAction();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getActionBy();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getActionDateTime();

  /**
   * Null when the stored change-set ID is zero.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSetAccessor getChangeSet();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public CHANGESETSOURCEEntry getSystemSource();

}
