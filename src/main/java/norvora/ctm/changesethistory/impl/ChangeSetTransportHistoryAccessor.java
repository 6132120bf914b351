package norvora.ctm.changesethistory.impl;

import norvora.codetable.impl.TRANSPORTTYPEEntry;
import norvora.ctm.changeset.impl.ChangeSetAccessor;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Change Set Transport History Accessor.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetTransportHistoryAccessor extends StandardEntity {

  /**
   * Get the associated change set
   *
   * @return Associated Change Set
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSetAccessor getChangeSet();

  /**
   * Get the source system name
   *
   * @return Source System Name
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getSourceSystemName();

  /**
   * Get the target system name
   *
   * @return Target system name
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getTargetSystemName();

  /**
   * Get what the change set was transported by
   *
   * @return Transported by
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getTransportedBy();

  /**
   * Get the transported date
   *
   * @return Transport Date
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public DateTime getTransportedDate();

  /**
   * Get the transport type
   *
   * @return Transport Type
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public TRANSPORTTYPEEntry getTransportType();

}
