package norvora.ctm.targetsystem.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.persistence.helper.Named;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Represents the external system service that may be registered for
 * Managed Content
 *
 *
 */
@ImplementedBy(
  norvora.ctm.targetsystem.impl.TargetSystemServiceImpl.class)
@AccessLevel(AccessLevelType.INTERNAL)
public interface TargetSystemService extends Insertable,
    OptimisticLockModifiable, TargetSystemServiceAccessor, Named {

  /**
   * Sets the name of the external system service.
   *
   * @param name
   *          the service name
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setName(String name);

  /**
   * Sets the system extension URL.
   *
   * @param extensionURL
   *          the extension URL
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setExtensionURL(String extensionURL);

  /**
   * Sets the created by.
   *
   * @param createdBy
   *          the created by
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setCreatedBy(String createdBy);

  /**
   * Sets the creation date.
   *
   * @param createdDate
   *          the creation date
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setCreatedDate(DateTime createdDate);

  /**
   * Sets the target system.
   *
   * @param targetSystem
   *          the target system
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setTargetSystem(TargetSystem targetSystem);

  /**
   * Sets the status.
   *
   * @param status
   *          the status
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setStatus(TARGETSYSTEMSTATUSEntry status);

  /**
   * Sets the username.
   *
   * @param username
   *          the username
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setUsername(String username);

  /**
   * Sets the password.
   *
   * @param password
   *          the password
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setPassword(String password);

  /**
   * Modify the entity.
   *
   * @param versionNo
   *          the version number
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void modify(int versionNo) throws AppException,
      InformationalException;

}
