/*
 * Writable view of an audit record that pairs a link action code with a change-set business object
 * link. Guice binds it to BusinessObjectAuditImpl by default, and the DAO sets both values before
 * calling insert.
 */
package norvora.ctm.audit.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLink;
import norvora.util.persistence.Insertable;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(BusinessObjectAuditImpl.class)
public interface BusinessObjectAudit extends Insertable,
  BusinessObjectAuditAccessor {

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setAction(BUSINESSOBJECTLINKACTIONEntry action);

  /**
   * A null link leaves the stored link ID as it was.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSetBusinessObjectLink(
    ChangeSetBusinessObjectLink changeSetBusinessObjectLink);

}
