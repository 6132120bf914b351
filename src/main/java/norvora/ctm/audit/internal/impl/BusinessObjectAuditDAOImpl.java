/*
 * Guice singleton that stores and finds business object audit records through one shared static
 * adapter, which the constructor hands to StandardDAOImpl along with the entity class. Creation
 * builds a new entity, sets its action and link, and inserts it. Each search turns the link,
 * action or user into the adapter's key (ID, code or name) and wraps the adapter's result with
 * newSet.
 */
package norvora.ctm.audit.internal.impl;

import com.google.inject.Singleton;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLink;
import norvora.ctm.sl.entity.impl.BusinessObjectAuditAdapter;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

@AccessLevel(AccessLevelType.RESTRICTED)
@Singleton
final class BusinessObjectAuditDAOImpl extends
  StandardDAOImpl<BusinessObjectAudit, BusinessObjectAuditDtls> implements
  BusinessObjectAuditDAO {

  /**
   * Static so that the superclass constructor can receive it before any instance field exists.
   */
  private final static BusinessObjectAuditAdapter businessObjectAuditAdapter =
    new BusinessObjectAuditAdapter();

  protected BusinessObjectAuditDAOImpl() {
    super(businessObjectAuditAdapter, BusinessObjectAudit.class);
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void createBusinessObjectAudit(
    ChangeSetBusinessObjectLink changeSetBusinessObjectLink,
    BUSINESSOBJECTLINKACTIONEntry businessObjectLinkAction)
    throws InformationalException {

    BusinessObjectAudit businessObjectAudit =
      newInstance();

    businessObjectAudit.setAction(businessObjectLinkAction);
    businessObjectAudit
      .setChangeSetBusinessObjectLink(changeSetBusinessObjectLink);

    businessObjectAudit.insert();
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public Set<BusinessObjectAudit> searchByBusinessObject(
    ChangeSetBusinessObjectLink changeSetBusinessObjectLink) {

    // Calls getID on the link, so a null link throws NullPointerException here.
    return newSet(businessObjectAuditAdapter.searchByBusinessObject(changeSetBusinessObjectLink
      .getID()));
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public Set<BusinessObjectAudit> searchByAction(
    BUSINESSOBJECTLINKACTIONEntry businessObjectLinkAction) {

    // Searches on the action's code rather than on the entry object.
    return newSet(businessObjectAuditAdapter.searchByAction(businessObjectLinkAction
      .getCode()));
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public Set<BusinessObjectAudit> searchByUser(String actionBy) {

    return newSet(businessObjectAuditAdapter.searchByUser(actionBy));
  }
}
