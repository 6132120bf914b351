/*
 * Looks up links between business objects and change sets, either by change set or by business
 * object identifier. Each query hands its key to one shared adapter that returns stored detail
 * rows, and the inherited getEntity and newSet helpers turn those rows into link entities.
 */
package norvora.ctm.changeset.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.ctm.sl.entity.impl.ChangeSetBusinessObjectLinkAdapter;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDetails;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDtls;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
final class ChangeSetBusinessObjectLinkDAOImpl extends
  StandardDAOImpl<ChangeSetBusinessObjectLink, ChangeSetBusinessObjectLinkDtls>
  implements
  ChangeSetBusinessObjectLinkDAO {

  /**
   * Static, so the adapter handed to the superclass constructor is the same one the query methods
   * call.
   */
  private final static ChangeSetBusinessObjectLinkAdapter changeSetBusinessObjectLinkAdapter =
    new ChangeSetBusinessObjectLinkAdapter();

  @Inject
  protected ChangeSetBusinessObjectLinkDAOImpl() {
    super(changeSetBusinessObjectLinkAdapter, ChangeSetBusinessObjectLink.class);
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSetBusinessObjectLink readByChangeSetIDAndBusinessObjectID(
    ChangeSet changeSet, BusinessObjectIdentifier businessObjectIdentifier) {
    // The identifier is matched in its toString form, the same form the link entity stores, so the
    // two forms must agree.
    return getEntity(changeSetBusinessObjectLinkAdapter
      .readByChangeSetIDAndBusinessObjectID(
          changeSet.getID(), businessObjectIdentifier.toString()));
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetBusinessObjectLink> searchByChangeSet(
    ChangeSet changeSet) {
    return newSet(changeSetBusinessObjectLinkAdapter.searchByChangeSet(changeSet.getID()));
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetBusinessObjectLink> searchByBusinessObjectID(
    ChangeSetBusinessObjectLinkDetails changeSetBOLinkDetails) {
    // Only the businessObjectIdentifier field of the details struct is used as the search key.
    return newSet(changeSetBusinessObjectLinkAdapter
      .searchByBusinessObjectID(changeSetBOLinkDetails.businessObjectIdentifier));
  }
}
