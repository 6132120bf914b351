package norvora.ctm.sl.entity.base;

import norvora.ctm.sl.entity.struct.ChangeSetAuditAction;
import norvora.ctm.sl.entity.struct.ChangeSetAuditDtls;
import norvora.ctm.sl.entity.struct.ChangeSetAuditDtlsList;
import norvora.ctm.sl.entity.struct.ChangeSetAuditKey;
import norvora.ctm.sl.entity.struct.ChangeSetAuditUserName;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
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
 * Facilitates access to audit information of either source or target system
 * action against a store module
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ChangeSetAudit implements
  norvora.ctm.sl.entity.intf.ChangeSetAudit {

  /**
   * Create Insert function for changeSetAudit Entity
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass, ChangeSetAuditDtls.class,
      DataAccess.kNoArg2Class, "insert", "ChangeSetAudit", "insert",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetAudit.insert",
        false), null, false, "changeSetAuditID", "", false));

  /**
   * Inserts a new instance into the data store
   */
  @Override
  public void insert(ChangeSetAuditDtls details) throws AppException,
    InformationalException {

    // insert$da is built once, when the class loads, so the audit-trail flag under
    // norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetAudit.insert is read only then. If the
    // property is unset, the flag is false. Every DataAccess field in this class works the same
    // way, each under its own property name.
    insert$da.execute(null, details);
  }

  /**
   * Create Read function for changeSetAudit Entity
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetAuditDtls.class, ChangeSetAuditKey.class,
      DataAccess.kNoArg2Class, "read", "ChangeSetAudit", "read",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetAudit.read",
        false), null, false));

  /**
   * Reads an entry from the changeSetAudit
   */
  @Override
  public ChangeSetAuditDtls read(ChangeSetAuditKey key, boolean forUpdate)
    throws AppException, InformationalException {
    // forUpdate is passed to read$da as given, and the not-found indicator slot is null, unlike
    // the overload that takes one.
    return (ChangeSetAuditDtls) read$da.execute(null, key,
      forUpdate);
  }

  /**
   * Reads an entry from the changeSetAudit
   */
  @Override
  public ChangeSetAuditDtls read(NotFoundIndicator nfIndicator,
    ChangeSetAuditKey key, boolean forUpdate) throws AppException,
    InformationalException {
    return (ChangeSetAuditDtls) read$da.execute(
      nfIndicator, key, forUpdate);
  }

  /**
   * Reads an entry from the changeSetAudit
   */
  @Override
  public ChangeSetAuditDtls read(ChangeSetAuditKey key) throws AppException,
    InformationalException {
    // This is the three-argument read with forUpdate fixed to false and no not-found indicator.
    return (ChangeSetAuditDtls) read$da.execute(null, key,
      false);
  }

  /**
   * Reads an entry from the changeSetAudit
   */
  @Override
  public ChangeSetAuditDtls read(NotFoundIndicator nfIndicator,
    ChangeSetAuditKey key) throws AppException, InformationalException {
    // The caller's indicator is passed through and forUpdate is fixed to false.
    return (ChangeSetAuditDtls) read$da.execute(
      nfIndicator, key, false);
  }

  /**
   * Create SearchByChangeSet function for changeSetAudit Entity
   * Performs a read multi using the key changeSetKey
   */
  private static final DataAccess searchByChangeSet$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetAuditDtls.class, ChangeSetKey.class,
      DataAccess.kNoArg2Class, "readmulti", "ChangeSetAudit",
      "searchByChangeSet",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetAudit.searchByChangeSet",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Performs a read multi using the key changeSetKey
   */
  @Override
  public void searchByChangeSet(ChangeSetKey key,
    ReadmultiOperation<ChangeSetAuditDtls> rmop) throws AppException,
    InformationalException {
    // Rows go to the caller's rmop, so the caller decides how many are kept and where. The list
    // overload below fixes both.
    searchByChangeSet$da.execute(null, key, rmop, false);
  }

  /**
   * Performs a read multi using the key changeSetKey
   */
  @Override
  public ChangeSetAuditDtlsList searchByChangeSet(ChangeSetKey key)
    throws AppException, InformationalException {
    // A new list is made on every call, so the return value is never null and no list is shared
    // between calls.
    ChangeSetAuditDtlsList result = new ChangeSetAuditDtlsList();

    // Rows are collected into result.dtls through a StandardReadmultiOperation capped at
    // Configuration.getReadMultiMax(). The final false matches the caller-supplied overload.
    searchByChangeSet$da.execute(null, key,
      new StandardReadmultiOperation<ChangeSetAuditDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

  /**
   * Create SearchByAction function for changeSetAudit Entity
   * Performs a read multi using the key changeSetAuditAction
   */
  private static final DataAccess searchByAction$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetAuditDtls.class, ChangeSetAuditAction.class,
      DataAccess.kNoArg2Class, "readmulti", "ChangeSetAudit", "searchByAction",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetAudit.searchByAction",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Performs a read multi using the key changeSetAuditAction
   */
  @Override
  public void searchByAction(ChangeSetAuditAction changeSetAuditAction,
    ReadmultiOperation<ChangeSetAuditDtls> rmop) throws AppException,
    InformationalException {
    // This follows the searchByChangeSet pattern, keyed by ChangeSetAuditAction. searchByAction$da
    // has no order clause, so this code does not fix row order.
    searchByAction$da.execute(null, changeSetAuditAction, rmop, false);
  }

  /**
   * Performs a read multi using the key changeSetAuditAction
   */
  @Override
  public ChangeSetAuditDtlsList searchByAction(
    ChangeSetAuditAction changeSetAuditAction) throws AppException,
    InformationalException {
    ChangeSetAuditDtlsList result = new ChangeSetAuditDtlsList();

    // The cap is Configuration.getReadMultiMax() and rows go into the new result.dtls, as in
    // searchByChangeSet.
    searchByAction$da.execute(null, changeSetAuditAction,
      new StandardReadmultiOperation<ChangeSetAuditDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

  /**
   * Create SearchByUser function for changeSetAudit Entity
   * Performs a read multi using the key changeSetAuditUserName
   */
  private static final DataAccess searchByUser$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetAuditDtls.class,
      ChangeSetAuditUserName.class, DataAccess.kNoArg2Class, "readmulti",
      "ChangeSetAudit", "searchByUser",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetAudit.searchByUser",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Performs a read multi using the key changeSetAuditUserName
   */
  @Override
  public void searchByUser(ChangeSetAuditUserName changeSetAuditUserName,
    ReadmultiOperation<ChangeSetAuditDtls> rmop) throws AppException,
    InformationalException {
    // This search is keyed by ChangeSetAuditUserName. As with the other searches, no order clause
    // is given, so callers cannot rely on row order.
    searchByUser$da.execute(null, changeSetAuditUserName, rmop, false);
  }

  /**
   * Performs a read multi using the key changeSetAuditUserName
   */
  @Override
  public ChangeSetAuditDtlsList searchByUser(
    ChangeSetAuditUserName changeSetAuditUserName) throws AppException,
    InformationalException {
    ChangeSetAuditDtlsList result = new ChangeSetAuditDtlsList();

    // The cap and target list are the same as in the other list searches.
    searchByUser$da.execute(null, changeSetAuditUserName,
      new StandardReadmultiOperation<ChangeSetAuditDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

}
