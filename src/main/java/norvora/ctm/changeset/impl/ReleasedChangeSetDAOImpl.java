/*
 * Persists and reads ReleasedChangeSet entities through one shared adapter, which the base DAO
 * uses for generic access and readByChangeSet calls directly to find the released record for a
 * change set.
 */
package norvora.ctm.changeset.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.impl.ReleasedChangeSetAdapter;
import norvora.ctm.sl.entity.struct.ReleasedChangeSetDtls;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Implementation of ReleasedChangeSetDAO.
 */
@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
class ReleasedChangeSetDAOImpl extends
  StandardDAOImpl<ReleasedChangeSet, ReleasedChangeSetDtls> implements
  ReleasedChangeSetDAO {

  /** The adapter class reference */
  private static final ReleasedChangeSetAdapter releasedChangeSetAdapter = new ReleasedChangeSetAdapter();

  /**
   * Constructor which needs to call up chain.
   */
  protected ReleasedChangeSetDAOImpl() {
    super(releasedChangeSetAdapter, ReleasedChangeSet.class);
  }

  /*
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ReleasedChangeSet readByChangeSet(ChangeSet changeSet) {

    // The lookup uses only the change set's ID, and getEntity wraps the adapter's returned details
    // as a ReleasedChangeSet entity.
    return getEntity(releasedChangeSetAdapter.readByChangeSet(changeSet.getID()));

  }

}
