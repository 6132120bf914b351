package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDetails;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Data access for the entity that represents a link between a business
 * object and a change set.
 */
@ImplementedBy(ChangeSetBusinessObjectLinkDAOImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetBusinessObjectLinkDAO extends
  StandardDAO<ChangeSetBusinessObjectLink> {

  /**
   * Reads an entity based on the changeSetID and businessObjectID.
   *
   * @param changeSet
   * @param businessObjectIdentifier
   *
   * @return An entity.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSetBusinessObjectLink readByChangeSetIDAndBusinessObjectID(
    ChangeSet changeSet,
    BusinessObjectIdentifier businessObjectIdentifier);

  /**
   * Search for links based on changeSetID.
   *
   * @param changeSet
   * @return A set of entities.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetBusinessObjectLink> searchByChangeSet(
    ChangeSet changeSet);

  /**
   * Search for links based on businessObjectID.
   *
   * @param changeSetBOLinkDetails
   * @return A set of entities.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetBusinessObjectLink> searchByBusinessObjectID(
    ChangeSetBusinessObjectLinkDetails changeSetBOLinkDetails);
}
