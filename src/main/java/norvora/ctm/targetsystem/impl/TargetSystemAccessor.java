package norvora.ctm.targetsystem.impl;

import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Represents an external system that may be registered for Managed
 * Content
 *
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public interface TargetSystemAccessor extends StandardEntity {

  /**
   * Gets the system name.
   *
   * @return the system name
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getSystemName();

  /**
   * Gets the root URL.
   *
   * @return the root URL
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getRootURL();

  /**
   * Gets the created by.
   *
   * @return the created by
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getCreatedBy();

  /**
   * Gets the creation date.
   *
   * @return the creation date
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public DateTime getCreationDate();

  /**
   * Gets the status.
   *
   * @return the status
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public TARGETSYSTEMSTATUSEntry getStatus();

}
