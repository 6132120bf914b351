package norvora.ctm.changesethistory.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.TRANSPORTTYPEEntry;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.util.persistence.Insertable;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Change Set Transport History Entity.
 *
 */
@ImplementedBy(ChangeSetTransportHistoryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetTransportHistory
  extends Insertable, ChangeSetTransportHistoryAccessor {

  /**
   * Set the change set
   *
   * @param changeSet
   *          Change Set
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(ChangeSet changeSet);

  /**
   * Set the source system name
   *
   * @param sourceSystemName
   *          Source system name
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setSourceSystemName(String sourceSystemName);

  /**
   * Set the target system name
   *
   * @param targetSystemName
   *          Target system name
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setTargetSystemName(String targetSystemName);

  /**
   * Set the transport type
   *
   * @param transportType
   *          Transport type
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setTransportType(TRANSPORTTYPEEntry transportType);

}
