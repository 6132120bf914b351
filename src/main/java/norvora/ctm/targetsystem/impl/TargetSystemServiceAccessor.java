package norvora.ctm.targetsystem.impl;

import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.util.persistence.StandardEntity;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Accessor interface for target system services.<br/> A service is
 * provided by an external system (see {@link TargetSystem}) for which
 * Managed Content may be created.
 *
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public interface TargetSystemServiceAccessor extends StandardEntity {

  /**
   * Gets the service name.
   *
   * @return the service name
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getName();

  /**
   * Gets the extension URL.
   *
   * @return the extension URL
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getExtensionURL();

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
   * Gets the target system.
   *
   * @return the target system
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public TargetSystem getTargetSystem();

  /**
   * Gets the status.
   *
   * @return the status
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public TARGETSYSTEMSTATUSEntry getStatus();

  /**
   * Gets the username.
   *
   * @return the username
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getUsername();

  /**
   * Gets the password.
   *
   * @return the password
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getPassword();
}
