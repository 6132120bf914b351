/*
 * Data access contract for business object audit records. One method builds and inserts a record
 * from a link and an action. Three others search by link, action code or user name, and each
 * returns a set.
 */
package norvora.ctm.audit.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLink;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(BusinessObjectAuditDAOImpl.class)
public interface BusinessObjectAuditDAO extends StandardDAO<BusinessObjectAudit> {

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void createBusinessObjectAudit(
    ChangeSetBusinessObjectLink changeSetBusinessObjectLink,
    BUSINESSOBJECTLINKACTIONEntry businessObjectLinkAction)
    throws InformationalException;

  /**
   * Searches by the link's ID, so the link must not be null.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<BusinessObjectAudit> searchByBusinessObject(
    ChangeSetBusinessObjectLink changeSetBusinessObjectLink);

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<BusinessObjectAudit> searchByAction(
    BUSINESSOBJECTLINKACTIONEntry businessObjectLinkAction);

  /**
   * Matches the stored actionBy value, which the entity fills from TransactionInfo's program user.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<BusinessObjectAudit> searchByUser(String actionBy);

}
