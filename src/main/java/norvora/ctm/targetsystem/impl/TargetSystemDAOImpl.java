/*
 * Creates and reads target system records through one shared adapter, wrapping raw rows as
 * TargetSystem entities. Creation builds the entity and refuses a name already held by an active
 * system. Only then does it insert the entity.
 */
package norvora.ctm.targetsystem.impl;

import com.google.inject.Singleton;

import norvora.codetable.impl.TARGETSYSTEMSTATUSEntry;
import norvora.ctm.sl.entity.impl.TargetSystemAdapter;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.message.impl.TARGETSYSTEMExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAOImpl;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * Standard implementation of {@link TargetSystemDAO}.
 * 
 */
@Singleton
@AccessLevel(AccessLevelType.INTERNAL)
final class TargetSystemDAOImpl extends
  StandardDAOImpl<TargetSystem, TargetSystemDtls> implements
  TargetSystemDAO {

  /** The Constant kTargetSystemAdapter.  */
  private static final TargetSystemAdapter kTargetSystemAdapter = new TargetSystemAdapter();

  /**
   * Gives the base class the shared adapter and the entity type, which newInstance, newList and
   * getEntity rely on.
   */
  protected TargetSystemDAOImpl() {
    super(kTargetSystemAdapter, TargetSystem.class);
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * norvora.ctm.targetsystem.impl.TargetSystemDAO#createTargetSystem(java
   * .lang.String, java.lang.String)
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public TargetSystem createTargetSystem(final String name,
    final String rootURL) throws AppException, InformationalException {
    // Name and URL are set before the duplicate check, but nothing is stored until insert.
    final TargetSystem targetSystem = newInstance();
    targetSystem.setSystemName(name);
    targetSystem.setRootURL(rootURL);

    // Only ACTIVE systems are searched, so a name held solely by a system in another status does
    // not block creation.
    final TargetSystem targetSystemObj = readByTargetSystemNameAndStatus(
      TARGETSYSTEMSTATUSEntry.ACTIVE, name);

    // A null result means no active system has this name, so creation goes ahead.
    if (targetSystemObj != null) {
      if (targetSystemObj.getStatus().equals(
          TARGETSYSTEMSTATUSEntry.ACTIVE)) {
        ValidationHelper
            .addValidationError(TARGETSYSTEMExceptionCreator
                .ERR_TARGETSYSTEM_FV_NAME_ALREADY_EXISTS());
      }
      // Stops with the recorded error, so insert is never reached for a duplicate name.
      ValidationHelper.failIfErrorsExist();

    }

    targetSystem.insert();

    return targetSystem;
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * norvora.ctm.targetsystem.impl.TargetSystemDAO#readAll()
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public List<TargetSystem> readAll() {
    return newList(kTargetSystemAdapter.readAll());
  }


  /*
   * (non-Javadoc)
   *
   * @see
   * norvora.ctm.targetsystem.impl.TargetSystemDAO#readByTargetSystemNameAndStatus
   * (norvora.codetable.impl.TARGETSYSTEMSTATUSEntry, java.lang.String)
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public TargetSystem readByTargetSystemNameAndStatus(
    final TARGETSYSTEMSTATUSEntry status, final String targetSystemName) {

    // The adapter receives the status as its code, not as the entry itself.
    return getEntity(kTargetSystemAdapter
        .readBySystemNameAndStatus(status.getCode(), targetSystemName));
  }

}
