package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Data access for ReleasedChangeSet entities.
 */
@ImplementedBy(ReleasedChangeSetDAOImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ReleasedChangeSetDAO extends StandardDAO<ReleasedChangeSet> {

  /**
   * Reads one ReleasedChangeSet entity by Change Set object.
   * 
   * @param changeSet
   *          Change Set object
   * 
   * @return ReleasedChangeSet object
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  ReleasedChangeSet readByChangeSet(ChangeSet changeSet);

}
