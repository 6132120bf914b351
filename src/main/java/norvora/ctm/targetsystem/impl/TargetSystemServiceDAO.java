package norvora.ctm.targetsystem.impl;

import com.google.inject.ImplementedBy;

import norvora.ctm.sl.entity.struct.NameAndStatusKey;
import norvora.ctm.sl.entity.struct.SystemDetailsList;
import norvora.ctm.sl.entity.struct.SystemIDAndServiceNameKey;
import norvora.ctm.sl.entity.struct.TargetSystemKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Data access object for accessing service associated with registered
 * system.
 *
 *
 */
@ImplementedBy(
  norvora.ctm.targetsystem.impl.TargetSystemServiceDAOImpl.class)
@AccessLevel(AccessLevelType.INTERNAL)
public interface TargetSystemServiceDAO extends
    StandardDAO<TargetSystemService> {

  /**
   * Creates a target system service.
   *
   * @param name
   *          of target system service
   * @param extensionURL
   *          of target system service
   * @param targetSystem
   *          target system service belongs to
   * @param userName
   *          the user name
   * @param password
   *          the password
   * @return the newly created target system service entity
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public TargetSystemService createTargetSystemService(String name,
    String extensionURL, TargetSystem targetSystem, String userName,
    String password) throws AppException, InformationalException;

  /**
   * List target systems by service name. This will list target system
   * registered for input service.
   *
   * @param key
   *          the system name and status key
   * @return the active target systems
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public SystemDetailsList listTargetSystemsByServiceName(
    NameAndStatusKey key) throws AppException, InformationalException;

  /**
   * List the managed content services registered for a target system.
   *
   * @param key
   *          the key to target system
   * @return the target system services or an empty list
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public List<TargetSystemService> listTargetSystemServices(
    TargetSystemKey key) throws AppException, InformationalException;

  /**
   * Gets the system URL for a system ID and service name.
   *
   * @param key
   *          the system ID and service name key
   * @return the system URL
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getSystemURLBySystemIDAndServiceName(
    SystemIDAndServiceNameKey key) throws AppException,
      InformationalException;
}
