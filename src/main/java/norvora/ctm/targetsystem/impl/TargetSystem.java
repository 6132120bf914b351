package norvora.ctm.targetsystem.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.Insertable;
import norvora.util.persistence.OptimisticLockModifiable;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Represents an external system that may be registered for Managed
 * Content
 *
 *
 */
@ImplementedBy(
  norvora.ctm.targetsystem.impl.TargetSystemImpl.class)
@AccessLevel(AccessLevelType.INTERNAL)
public interface TargetSystem extends Insertable, OptimisticLockModifiable,
    TargetSystemAccessor {

  /**
   * Sets the system name.
   *
   * @param systemName
   *          the system name
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setSystemName(String systemName);

  /**
   * Sets the root URL.
   *
   * @param rootURL
   *          the root URL
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setRootURL(String rootURL);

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
   * Sets the status.
   *
   * @param status
   *          the status
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public void setStatus(TARGETSYSTEMSTATUSEntry status);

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
