/*
 * Provides the TargetSystem entity's insert, modify and key read operations, a read of all rows,
 * and reads by name and by name-and-status. Each operation goes through its own static DataAccess,
 * built once at class load from a DatabaseMetaData. Every metadata names a result type, argument
 * types, an operation kind string, the entity and operation names, and an audit-trail flag looked
 * up in Configuration with a default of false. Each single-row read has four overloads that reach
 * the same DataAccess, filling in a null NotFoundIndicator and forUpdate false where the caller
 * leaves them out. readAll either feeds rows to a caller's ReadmultiOperation or collects them
 * into a new TargetSystemDtlsList.
 */
package norvora.ctm.sl.entity.base;

import norvora.ctm.sl.entity.struct.SystemNameAndStatusKey;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.ctm.sl.entity.struct.TargetSystemDtlsList;
import norvora.ctm.sl.entity.struct.TargetSystemKey;
import norvora.ctm.sl.entity.struct.TargetSystemName;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.dataaccess.StandardReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.NotFoundIndicator;

/**
 * Data access operations for the TargetSystem entity.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class TargetSystem implements
  norvora.ctm.sl.entity.intf.TargetSystem {

  /**
   * The insert metadata passes systemID as the field name. In the position where
   * ReleasedChangeSet's insert passes false, it passes true. The audit flag is fixed when the
   * class loads.
   */
  private static final DataAccess insert$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    TargetSystemDtls.class, DataAccess.kNoArg2Class, "insert",
    "TargetSystem", "insert", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystem.insert",
      false

    ), null, true, "systemID", "", false));

  @Override
  public void insert(TargetSystemDtls details) throws AppException,
      InformationalException {

    // Only the details record is passed, and insert returns nothing, which matches kNoResultClass
    // in its metadata.
    insert$da.execute(null, details);

  }

  /**
   * Modify uses TargetSystemDtls as both the result class and the second argument class, and
   * TargetSystemKey as the first argument class.
   */
  private static final DataAccess modify$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(TargetSystemDtls.class,
    TargetSystemKey.class, TargetSystemDtls.class, "modify", "TargetSystem",
    "modify", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystem.modify",
      false

    ), null, true, false));

  @Override
  public void modify(TargetSystemKey key, TargetSystemDtls details)
      throws AppException, InformationalException {

    // The key is the first argument and details the second; no NotFoundIndicator is passed.
    modify$da.execute(null, key, details);

  }

  private static final DataAccess read$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(TargetSystemDtls.class,
    TargetSystemKey.class, DataAccess.kNoArg2Class, "read", "TargetSystem",
    "read", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystem.read",
      false

    ), null, false));

  @Override
  public TargetSystemDtls read(TargetSystemKey key, boolean forUpdate)
      throws AppException, InformationalException {

    // The null indicator means the call supplies no NotFoundIndicator.
    return (TargetSystemDtls) read$da.execute(null, key,
      forUpdate);

  }

  @Override
  public TargetSystemDtls read(NotFoundIndicator nfIndicator,
    TargetSystemKey key, boolean forUpdate) throws AppException,
      InformationalException {

    // Passes the caller's indicator through to read$da in place of null.
    return (TargetSystemDtls) read$da.execute(nfIndicator,
      key, forUpdate);

  }

  @Override
  public TargetSystemDtls read(TargetSystemKey key) throws AppException,
      InformationalException {

    // Here forUpdate is fixed to false.
    return (TargetSystemDtls) read$da.execute(null, key,
      false);

  }

  @Override
  public TargetSystemDtls read(NotFoundIndicator nfIndicator,
    TargetSystemKey key) throws AppException, InformationalException {

    return (TargetSystemDtls) read$da.execute(nfIndicator,
      key, false);

  }

  /**
   * readAll declares no argument classes (kNoArg1Class and kNoArg2Class) and uses the nkreadmulti
   * kind. It passes the column string status, createdDate together with kNoWhereClause.
   */
  private static final DataAccess readAll$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(TargetSystemDtls.class,
    DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
    "TargetSystem", "readAll", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystem.readAll",
      false

    ), "status, createdDate",
    DataAccess.kNoWhereClause));

  @Override
  public void readAll(ReadmultiOperation<TargetSystemDtls> rmop)
      throws AppException, InformationalException {

    // Both argument slots are null because the metadata declares none. Rows go to the caller's
    // rmop, and the trailing false matches the list-returning form.
    readAll$da.execute(null, null, rmop, false);

  }

  @Override
  public TargetSystemDtlsList readAll() throws AppException,
      InformationalException {

    // A new list is made on each call, and its dtls collection is handed to the
    // StandardReadmultiOperation as the place to collect rows.
    TargetSystemDtlsList result = new TargetSystemDtlsList();

    // The StandardReadmultiOperation's limit is Configuration.getReadMultiMax(), read on every
    // call, unlike the audit flags.
    readAll$da.execute(null, null, new StandardReadmultiOperation(
      Configuration.getReadMultiMax(), result.dtls, false), false);

    // The list holds whatever rows were added to result.dtls, which may be none.
    return result;

  }

  /**
   * The name lookup uses the nsread kind, like readByChangeSet in ReleasedChangeSet, and takes
   * TargetSystemName as its only argument.
   */
  private static final DataAccess readByTargetSystemName$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(TargetSystemDtls.class,
    TargetSystemName.class, DataAccess.kNoArg2Class, "nsread",
    "TargetSystem", "readByTargetSystemName", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystem.readByTargetSystemName",
      false),

    null, false));

  @Override
  public TargetSystemDtls readByTargetSystemName(TargetSystemName name,
    boolean forUpdate) throws AppException, InformationalException {

    return (TargetSystemDtls) readByTargetSystemName$da
    .execute(null, name, forUpdate);

  }

  @Override
  public TargetSystemDtls readByTargetSystemName(
    NotFoundIndicator nfIndicator, TargetSystemName name, boolean forUpdate)
      throws AppException, InformationalException {

    // Passes the caller's NotFoundIndicator through, keeping the caller's forUpdate choice.
    return (TargetSystemDtls) readByTargetSystemName$da
    .execute(nfIndicator, name, forUpdate);

  }

  @Override
  public TargetSystemDtls readByTargetSystemName(TargetSystemName name)
      throws AppException, InformationalException {

    return (TargetSystemDtls) readByTargetSystemName$da
    .execute(null, name, false);

  }

  @Override
  public TargetSystemDtls readByTargetSystemName(
    NotFoundIndicator nfIndicator, TargetSystemName name) throws AppException,
      InformationalException {

    return (TargetSystemDtls) readByTargetSystemName$da
    .execute(nfIndicator, name, false);

  }

  /**
   * The whole SystemNameAndStatusKey is the single argument of this nsread lookup.
   */
  private static final DataAccess readBySystemNameAndStatus$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(TargetSystemDtls.class,
    SystemNameAndStatusKey.class, DataAccess.kNoArg2Class, "nsread",
    "TargetSystem", "readBySystemNameAndStatus", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystem.readBySystemNameAndStatus",
      false),

    null, false));

  @Override
  public TargetSystemDtls readBySystemNameAndStatus(
    SystemNameAndStatusKey key, boolean forUpdate) throws AppException,
      InformationalException {

    return (TargetSystemDtls) readBySystemNameAndStatus$da
    .execute(null, key, forUpdate);

  }

  @Override
  public TargetSystemDtls readBySystemNameAndStatus(
    NotFoundIndicator nfIndicator, SystemNameAndStatusKey key,
    boolean forUpdate) throws AppException, InformationalException {

    return (TargetSystemDtls) readBySystemNameAndStatus$da
    .execute(nfIndicator, key, forUpdate);

  }

  @Override
  public TargetSystemDtls readBySystemNameAndStatus(
    SystemNameAndStatusKey key) throws AppException, InformationalException {

    // Here forUpdate is fixed to false.
    return (TargetSystemDtls) readBySystemNameAndStatus$da
    .execute(null, key, false);

  }

  @Override
  public TargetSystemDtls readBySystemNameAndStatus(
    NotFoundIndicator nfIndicator, SystemNameAndStatusKey key)
      throws AppException, InformationalException {

    return (TargetSystemDtls) readBySystemNameAndStatus$da
    .execute(nfIndicator, key, false);

  }

}
