/*
 * Provides the TargetSystemService entity's insert, modify and key read operations, along with a
 * multi-row search by system ID and a single-row lookup by name, system ID and status. A joined
 * search also returns the systemID and systemName of TargetSystem rows linked to services with a
 * given name. Most operations take an audit flag that is read from Configuration once, at class
 * load. The joined search instead carries its own SQL text and a literal false in that position.
 * Single-row reads offer four overloads over one DataAccess, and each multi-row operation either
 * feeds a caller's ReadmultiOperation or fills a new list whose limit comes from
 * Configuration.getReadMultiMax().
 */
package norvora.ctm.sl.entity.base;

import norvora.ctm.sl.entity.struct.NameAndStatusKey;
import norvora.ctm.sl.entity.struct.NameSystemIDAndStatusKey;
import norvora.ctm.sl.entity.struct.SystemDetails;
import norvora.ctm.sl.entity.struct.SystemDetailsList;
import norvora.ctm.sl.entity.struct.TargetSystemIDKey;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtlsList;
import norvora.ctm.sl.entity.struct.TargetSystemServiceKey;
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
 * Data access operations for the TargetSystemService entity.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class TargetSystemService implements
  norvora.ctm.sl.entity.intf.TargetSystemService {

  /**
   * The insert metadata names serviceID along with the details record, and passes the same true
   * flag as TargetSystem's insert.
   */
  private static final DataAccess insert$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(DataAccess.kNoResultClass,
    TargetSystemServiceDtls.class, DataAccess.kNoArg2Class, "insert",
    "TargetSystemService", "insert", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystemService.insert",
      false

    ), null, true, "serviceID", "", false));

  @Override
  public void insert(TargetSystemServiceDtls details) throws AppException,
      InformationalException {

    insert$da.execute(null, details);

  }

  /**
   * As in TargetSystem, the modify metadata uses the details class as both the result and the
   * second argument class.
   */
  private static final DataAccess modify$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(TargetSystemServiceDtls.class,
    TargetSystemServiceKey.class, TargetSystemServiceDtls.class, "modify",
    "TargetSystemService", "modify", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystemService.modify",
      false

    ), null, true, false));

  @Override
  public void modify(TargetSystemServiceKey key, TargetSystemServiceDtls details)
      throws AppException, InformationalException {

    // The key is the first argument and details the second; no NotFoundIndicator is supplied.
    modify$da.execute(null, key, details);

  }

  private static final DataAccess read$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(TargetSystemServiceDtls.class,
    TargetSystemServiceKey.class, DataAccess.kNoArg2Class, "read",
    "TargetSystemService", "read", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystemService.read",
      false

    ), null, false));

  @Override
  public TargetSystemServiceDtls read(TargetSystemServiceKey key,
    boolean forUpdate) throws AppException, InformationalException {

    // A null first argument means no NotFoundIndicator is supplied.
    return (TargetSystemServiceDtls) read$da
    .execute(null, key, forUpdate);

  }

  @Override
  public TargetSystemServiceDtls read(NotFoundIndicator nfIndicator,
    TargetSystemServiceKey key, boolean forUpdate) throws AppException,
      InformationalException {

    return (TargetSystemServiceDtls) read$da
    .execute(nfIndicator, key, forUpdate);

  }

  @Override
  public TargetSystemServiceDtls read(TargetSystemServiceKey key)
      throws AppException, InformationalException {

    // Here forUpdate is fixed to false.
    return (TargetSystemServiceDtls) read$da
    .execute(null, key, false);

  }

  @Override
  public TargetSystemServiceDtls read(NotFoundIndicator nfIndicator,
    TargetSystemServiceKey key) throws AppException, InformationalException {

    return (TargetSystemServiceDtls) read$da
    .execute(nfIndicator, key, false);

  }

  /**
   * searchBySystemID is a readmulti keyed by TargetSystemIDKey. It passes the string
   * status,createdDate and kNoWhereClause.
   */
  private static final DataAccess searchBySystemID$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(TargetSystemServiceDtls.class,
    TargetSystemIDKey.class, DataAccess.kNoArg2Class, "readmulti",
    "TargetSystemService", "searchBySystemID", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystemService.searchBySystemID",
      false), "status,createdDate",
    DataAccess.kNoWhereClause));

  @Override
  public void searchBySystemID(TargetSystemIDKey key,
    ReadmultiOperation<TargetSystemServiceDtls> rmop) throws AppException,
      InformationalException {

    // Each matching row goes to the caller's rmop, and the trailing false is the same flag the
    // list-returning form passes.
    searchBySystemID$da.execute(null, key, rmop, false);

  }

  @Override
  public TargetSystemServiceDtlsList searchBySystemID(TargetSystemIDKey key)
      throws AppException, InformationalException {

    // A new list is made on each call; the StandardReadmultiOperation collects rows into
    // result.dtls, so the list is returned empty when none are added.
    TargetSystemServiceDtlsList result = new TargetSystemServiceDtlsList();

    searchBySystemID$da.execute(null, key,
      new StandardReadmultiOperation(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;

  }

  /**
   * A single-row nsread lookup whose one argument, NameSystemIDAndStatusKey, holds all three
   * values.
   */
  private static final DataAccess readByNameSystemIDAndStatus$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(TargetSystemServiceDtls.class,
    NameSystemIDAndStatusKey.class, DataAccess.kNoArg2Class, "nsread",
    "TargetSystemService", "readByNameSystemIDAndStatus", Configuration
    .getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.TargetSystemService.readByNameSystemIDAndStatus",
      false),

    null, false));

  @Override
  public TargetSystemServiceDtls readByNameSystemIDAndStatus(
    NameSystemIDAndStatusKey key, boolean forUpdate) throws AppException,
      InformationalException {

    return (TargetSystemServiceDtls) readByNameSystemIDAndStatus$da
    .execute(null, key, forUpdate);

  }

  @Override
  public TargetSystemServiceDtls readByNameSystemIDAndStatus(
    NotFoundIndicator nfIndicator, NameSystemIDAndStatusKey key,
    boolean forUpdate) throws AppException, InformationalException {

    return (TargetSystemServiceDtls) readByNameSystemIDAndStatus$da
    .execute(nfIndicator, key, forUpdate);

  }

  @Override
  public TargetSystemServiceDtls readByNameSystemIDAndStatus(
    NameSystemIDAndStatusKey key) throws AppException, InformationalException {

    return (TargetSystemServiceDtls) readByNameSystemIDAndStatus$da
    .execute(null, key, false);

  }

  @Override
  public TargetSystemServiceDtls readByNameSystemIDAndStatus(
    NotFoundIndicator nfIndicator, NameSystemIDAndStatusKey key)
      throws AppException, InformationalException {

    return (TargetSystemServiceDtls) readByNameSystemIDAndStatus$da
    .execute(nfIndicator, key, false);

  }

  /**
   * Joins TargetSystem and TargetSystemService on systemID and keeps only services named :name.
   * The single :status value is applied to both tables, so a system whose status differs from its
   * service's status is left out. The selected systemID and systemName bind into :systemID and
   * :systemName, one row per matching service, so two same-named services on one system give two
   * rows. Rows come back in descending systemName order; for example, systems B and A return as B
   * then A.
   */
  private static final String searchTargetSystemsByName$SQLString = "SELECT"
    + "    TargetSystem.systemID,"
    + "    TargetSystem.systemName"

    + "  INTO" + "    :systemID," + "    :systemName"

    + "  FROM" + "    TargetSystem," + "    TargetSystemService"

    + "   WHERE TargetSystem.systemID = TargetSystemService.systemID"
    + "     AND TargetSystemService.name = :name" + "    AND TargetSystem.status = :status"
    + "    AND TargetSystemService.status = :status"
    + "    ORDER BY TargetSystem.systemName DESC";

  /**
   * Unlike the other operations here, this metadata passes a literal false and the SQL text
   * instead of an audit property lookup. Its result rows are SystemDetails and its kind is
   * nsmulti.
   */
  private static final DataAccess searchTargetSystemsByName$da = DataAccessFactory
  .newInstance(new DatabaseMetaData(SystemDetails.class,
    NameAndStatusKey.class, DataAccess.kNoArg2Class, "nsmulti",
    "TargetSystemService", "searchTargetSystemsByName", false,
    searchTargetSystemsByName$SQLString));

  @Override
  public void searchTargetSystemsByName(NameAndStatusKey key,
    ReadmultiOperation<SystemDetails> rmop) throws AppException,
      InformationalException {

    // Each matching SystemDetails row goes to the caller's rmop.
    searchTargetSystemsByName$da.execute(null, key, rmop,
      false);

  }

  @Override
  public SystemDetailsList searchTargetSystemsByName(NameAndStatusKey key)
      throws AppException, InformationalException {

    SystemDetailsList result = new SystemDetailsList();

    // The StandardReadmultiOperation's limit comes from Configuration.getReadMultiMax() on each
    // call.
    searchTargetSystemsByName$da.execute(null, key,
      new StandardReadmultiOperation(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // The list keeps the query's descending systemName order.
    return result;

  }

}
