/*
 * Read-only view of a link between a business object and a change set, exposing the link action,
 * the user and date it was added, the linked object's identifier and the owning change set.
 */
package norvora.ctm.changeset.impl;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetBusinessObjectLinkAccessor extends StandardEntity {

  @AccessLevel(AccessLevelType.RESTRICTED)
  public BUSINESSOBJECTLINKACTIONEntry getAction();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getAddedBy();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Date getAddedDate();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectIdentifier getBusinessObjectIdentifier();

  /**
   * Returns the owning change set as its accessor view, not the full entity.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSetAccessor getChangeSet();

}
