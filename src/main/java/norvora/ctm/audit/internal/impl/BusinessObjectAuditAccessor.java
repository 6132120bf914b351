/*
 * Read-only view of a business object audit record: the action, who acted and on what date, and
 * the linked change-set business object link, all read from the entity's stored details.
 */
package norvora.ctm.audit.internal.impl;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLinkAccessor;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

@AccessLevel(AccessLevelType.RESTRICTED)
public interface BusinessObjectAuditAccessor extends StandardEntity {

  @AccessLevel(AccessLevelType.RESTRICTED)
  public BUSINESSOBJECTLINKACTIONEntry getAction();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getActionBy();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Date getActionDate();

  /**
   * Null when the stored link ID is zero.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSetBusinessObjectLinkAccessor getChangeSetBusinessObjectLink();

}
