package norvora.ctm.changesethistory.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.TRANSPORTTYPEEntry;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Change Set Transport History data access object
 *
 */
@ImplementedBy(ChangeSetTransportHistoryDAOImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetTransportHistoryDAO
  extends StandardDAO<ChangeSetTransportHistory> {

  /**
   * Creates a new ChangeSetTransportHistory instance
   *
   * @param changeSet
   *          The Change Set
   * @param transportType
   *          The transport type
   * @param sourceSystemName
   *          The Source system
   * @param targetSystemName
   *          The Target system
   * @throws InformationalException
   *           if validation errors were found
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void createChangeSetTransportHistory(ChangeSet changeSet,
    TRANSPORTTYPEEntry transportType, String sourceSystemName,
    String targetSystemName)
    throws InformationalException;

  /**
   * Searches for any ChangeSetTransportHistory instances for a specified
   * ChangeSet
   *
   * @param changeSet
   *          Change Set to find
   * @return list of ChangeSetTransportHistory
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ChangeSetTransportHistory> searchByChangeSet(
    ChangeSet changeSet);

}
