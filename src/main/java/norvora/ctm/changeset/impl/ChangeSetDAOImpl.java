/*
 * Creates and queries change sets as a singleton DAO. Reads pass through one static adapter, and
 * the inherited getEntity and newList helpers wrap the results into entities. Creation builds an
 * unsaved instance, fills it in, then inserts it.
 */
package norvora.ctm.changeset.impl;

import com.google.inject.Singleton;

import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.ctm.sl.entity.impl.ChangeSetAdapter;
import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public final class ChangeSetDAOImpl extends
  StandardDAOImpl<ChangeSet, ChangeSetDtls> implements
  ChangeSetDAO {

  /**
   * Shared static adapter, passed to the superclass and reused by each query.
   */
  private final static ChangeSetAdapter kChangeSetAdapter = new ChangeSetAdapter();

  /**
   * Constructor.
   */
  protected ChangeSetDAOImpl() {
    super(kChangeSetAdapter, ChangeSet.class);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * norvora.ctm.changeset.impl.ChangeSetDAO#createChangeSet(java.lang.String,
   * java.lang.String)
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet createChangeSet(final String name,
    final String comments)
    throws AppException, InformationalException {
    // newInstance yields an entity that is not yet stored, so name and comments must be set before
    // insert persists them.
    final ChangeSet changeSet = newInstance();

    changeSet.setComments(comments);
    changeSet.setName(name);
    // If insert throws, the exception propagates and no change set is returned.
    changeSet.insert();

    return changeSet;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * norvora.ctm.changeset.impl.ChangeSetDAO#readByName(java.lang.String)
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet readByName(
    final String name) {
    return getEntity(kChangeSetAdapter.readByName(name));

  }

  /* (non-Javadoc)
   * @see norvora.ctm.changeset.impl.ChangeSetDAO#readAll()
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> readAll() {
    return newList(kChangeSetAdapter.readAll());
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> searchByReleasedStatus() {
    // Passes the RELEASED status code as the filter, so only change sets in that status come back.
    return newList(kChangeSetAdapter
      .searchByReleasedStatus(CHANGESETSTATUSEntry.RELEASED.getCode()));
  }

}
