/*
 * Provides the ReleasedChangeSet entity's insert, read-by-key and read-by-change-set operations,
 * each by handing its arguments to a static DataAccess object. Each DataAccess is built once, when
 * the class loads, from a DatabaseMetaData that names the result type, the argument type, an
 * operation kind and the operation name. The metadata also carries an audit-trail flag read from
 * Configuration, with a default of false. Because the fields are static final, a changed audit
 * property is only picked up when the class is loaded again. The read overloads differ only in
 * whether they pass a NotFoundIndicator and a forUpdate value.
 */
package norvora.ctm.sl.entity.base;

import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.ReleasedChangeSetDtls;
import norvora.ctm.sl.entity.struct.ReleasedChangeSetKey;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.NotFoundIndicator;

/**
 * Data access operations for the ReleasedChangeSet entity.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ReleasedChangeSet implements
  norvora.ctm.sl.entity.intf.ReleasedChangeSet {

  /**
   * The insert metadata has no result class and takes ReleasedChangeSetDtls as its only argument.
   * It also passes the field name releasedChangeSetID. The audit flag is fixed at class load.
   */
  private static final DataAccess insert$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    ReleasedChangeSetDtls.class, DataAccess.kNoArg2Class, "insert",
    "ReleasedChangeSet", "insert", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.ReleasedChangeSet.insert",
      false), null, false, "releasedChangeSetID", "", false));

  @Override
  public void insert(ReleasedChangeSetDtls details) throws AppException,
      InformationalException {

    // Insert passes no NotFoundIndicator, and the details record is its only argument.
    insert$da.execute(null, details);

  }

  private static final DataAccess read$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(ReleasedChangeSetDtls.class,
    ReleasedChangeSetKey.class, DataAccess.kNoArg2Class, "read",
    "ReleasedChangeSet", "read", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.ReleasedChangeSet.read",
      false), null, false));

  @Override
  public ReleasedChangeSetDtls read(ReleasedChangeSetKey key, boolean forUpdate)
      throws AppException, InformationalException {

    // The null first argument means no NotFoundIndicator is passed.
    return (ReleasedChangeSetDtls) read$da
    .execute(null, key, forUpdate);

  }

  /**
   * Works like the overload above, but hands the caller's NotFoundIndicator to read$da instead of
   * null.
   */
  @Override
  public ReleasedChangeSetDtls read(NotFoundIndicator nfIndicator,
    ReleasedChangeSetKey key, boolean forUpdate) throws AppException,
      InformationalException {

    return (ReleasedChangeSetDtls) read$da
    .execute(nfIndicator, key, forUpdate);

  }

  @Override
  public ReleasedChangeSetDtls read(ReleasedChangeSetKey key)
      throws AppException, InformationalException {

    // Here forUpdate is fixed to false, so this form never asks for an update read.
    return (ReleasedChangeSetDtls) read$da.execute(
      null, key, false);

  }

  @Override
  public ReleasedChangeSetDtls read(NotFoundIndicator nfIndicator,
    ReleasedChangeSetKey key) throws AppException, InformationalException {

    return (ReleasedChangeSetDtls) read$da.execute(
      nfIndicator, key, false);

  }

  /**
   * Looks the record up by a ChangeSetKey rather than a ReleasedChangeSetKey, and uses the
   * operation kind nsread instead of read.
   */
  private static final DataAccess readByChangeSet$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(ReleasedChangeSetDtls.class,
    ChangeSetKey.class, DataAccess.kNoArg2Class, "nsread",
    "ReleasedChangeSet", "readByChangeSet", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.ReleasedChangeSet.readByChangeSet",
      false), null, false));

  @Override
  public ReleasedChangeSetDtls readByChangeSet(ChangeSetKey key,
    boolean forUpdate) throws AppException, InformationalException {

    return (ReleasedChangeSetDtls) readByChangeSet$da
    .execute(null, key, forUpdate);

  }

  @Override
  public ReleasedChangeSetDtls readByChangeSet(
    NotFoundIndicator nfIndicator, ChangeSetKey key, boolean forUpdate)
      throws AppException, InformationalException {

    return (ReleasedChangeSetDtls) readByChangeSet$da
    .execute(nfIndicator, key, forUpdate);

  }

  @Override
  public ReleasedChangeSetDtls readByChangeSet(ChangeSetKey key)
      throws AppException, InformationalException {

    // Both overloads without forUpdate pass false. Only the forms that take forUpdate can ask
    // for an update read.
    return (ReleasedChangeSetDtls) readByChangeSet$da
    .execute(null, key, false);

  }

  @Override
  public ReleasedChangeSetDtls readByChangeSet(
    NotFoundIndicator nfIndicator, ChangeSetKey key) throws AppException,
      InformationalException {

    return (ReleasedChangeSetDtls) readByChangeSet$da
    .execute(nfIndicator, key, false);

  }

}
