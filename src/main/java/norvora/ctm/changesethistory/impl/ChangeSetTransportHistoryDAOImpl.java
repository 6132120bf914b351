/*
 * Records and searches the transport history of change sets, where each row names a transport type
 * plus source and target systems. The creation method fills a new entity from its arguments and
 * inserts it. The search maps the adapter's rows for a change set's ID into entities.
 */
package norvora.ctm.changesethistory.impl;

import com.google.inject.Singleton;

import norvora.codetable.impl.TRANSPORTTYPEEntry;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.sl.entity.impl.ChangeSetTransportHistoryAdapter;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryDtls;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Concrete implementation of the ChangeSetTransportHistoryDAO interface
 *
 */
@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public final class ChangeSetTransportHistoryDAOImpl
  extends
  StandardDAOImpl<ChangeSetTransportHistory, ChangeSetTransportHistoryDtls>
  implements ChangeSetTransportHistoryDAO {

  /**
   * Static so the constructor can pass it to super; the search reuses the same adapter.
   */
  private static final ChangeSetTransportHistoryAdapter changeSetTransportHistoryAdapter = new ChangeSetTransportHistoryAdapter();

  /**
   * Constructor
   */
  protected ChangeSetTransportHistoryDAOImpl() {
    super(changeSetTransportHistoryAdapter, ChangeSetTransportHistory.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void createChangeSetTransportHistory(final ChangeSet changeSet,
    TRANSPORTTYPEEntry transportType, String sourceSystemName,
    String targetSystemName)
    throws InformationalException {

    ChangeSetTransportHistory changeSetTransportHistory = newInstance();

    changeSetTransportHistory.setChangeSet(changeSet);
    // The entity setter calls getCode on the type, so a null transport type fails here before
    // insert.
    changeSetTransportHistory.setTransportType(transportType);
    changeSetTransportHistory.setSourceSystemName(sourceSystemName);
    changeSetTransportHistory.setTargetSystemName(targetSystemName);

    changeSetTransportHistory.insert();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetTransportHistory> searchByChangeSet(
    ChangeSet changeSet) {
    // The change set must be non-null, since its ID is read for the query.
    return newSet(changeSetTransportHistoryAdapter
      .searchByChangeSet(changeSet.getID()));
  }

}
