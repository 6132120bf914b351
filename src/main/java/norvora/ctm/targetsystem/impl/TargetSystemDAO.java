package norvora.ctm.targetsystem.impl;

import com.google.inject.ImplementedBy;

import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Data access object for target systems.
 * 
 */
@ImplementedBy(
  norvora.ctm.targetsystem.impl.TargetSystemDAOImpl.class)
@AccessLevel(AccessLevelType.INTERNAL)
public interface TargetSystemDAO extends StandardDAO<TargetSystem> {

  /**
   * Creates the target system.
   *
   * @param name
   *          of target system
   * @param rootURL
   *          of target system
   * @return the newly created target system entity
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public TargetSystem createTargetSystem(String name, String rootURL)
    throws AppException, InformationalException;

  /**
   * Read all.
   *
   * @return all target system entities
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public List<TargetSystem> readAll();

  /**
   * Read the target system by TargetSystem name and status.
   *
   * @param status
   *          the status
   * @param targetSystemName
   *          the target system name
   * @return the target system entity
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public TargetSystem readByTargetSystemNameAndStatus(
    TARGETSYSTEMSTATUSEntry status, String targetSystemName);
}
