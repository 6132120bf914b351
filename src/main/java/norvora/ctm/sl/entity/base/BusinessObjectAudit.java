/*
 * Writes and queries audit records for business objects through one static DataAccess per
 * operation, each built once when the class loads from a DatabaseMetaData that names the result
 * type, argument type, operation kind and operation name. Each public method forwards its
 * arguments straight to the matching execute call, so instances hold no state and callers need no
 * set-up order. The four read overloads differ only in whether a NotFoundIndicator is passed
 * (otherwise null) and whether fetchForUpdate is given (otherwise false). Each search has a
 * streaming form that hands rows to a caller's ReadmultiOperation and a list form that collects
 * them into a new BusinessObjectAuditDtlsList.
 */
package norvora.ctm.sl.entity.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

/**
 * Entity Object for the audit records of business objects.
 *
 */

@norvora.util.type.AccessLevel (norvora.util.type.AccessLevelType.INTERNAL)
public abstract class BusinessObjectAudit implements norvora.ctm.sl.entity.intf.BusinessObjectAudit {



  // Built once at class load and shared by every instance. The boolean passed in comes from a
  // configuration property keyed by entity and operation name, with false as the fallback. The
  // trailing arguments carry the field name businessObjectAuditID, and the flag before them is
  // false here, where ChangeSet's insert passes true.
  private final static DataAccess insert$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls.class,
      DataAccess.kNoArg2Class, "insert", "BusinessObjectAudit",
      "insert", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.BusinessObjectAudit.insert",
      false), null, false,
      "businessObjectAuditID", "", false));

  // Passes the details struct as the only argument, with a null not-found indicator, and discards
  // execute's result.
  public void insert(
    norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls businessObjectAuditDtls)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    insert$da.execute(null, businessObjectAuditDtls);

  }

  // Read operation keyed by BusinessObjectAuditKey and returning BusinessObjectAuditDtls. All four
  // read overloads share it.
  private final static DataAccess read$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls.class,
      norvora.ctm.sl.entity.struct.BusinessObjectAuditKey.class,
      DataAccess.kNoArg2Class, "read", "BusinessObjectAudit",
      "read", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.BusinessObjectAudit.read",
      false), null, false));

  // Passes null as the not-found indicator and casts execute's result to BusinessObjectAuditDtls,
  // the result class declared in read$da.
  public norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls read(
    norvora.ctm.sl.entity.struct.BusinessObjectAuditKey key,
    boolean fetchForUpdate)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls) read$da.execute(null,
        key, fetchForUpdate);

  }

  // Same as the two-argument read, but forwards the caller's NotFoundIndicator to execute instead
  // of null.
  public norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.ctm.sl.entity.struct.BusinessObjectAuditKey key,
    boolean fetchForUpdate)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls) read$da.execute(nfIndicator,
        key, fetchForUpdate);

  }

  // Equivalent to read(key, false): a null indicator and no fetch for update.
  public norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls read(
    norvora.ctm.sl.entity.struct.BusinessObjectAuditKey key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls) read$da.execute(null,
        key, false);

  }

  // Equivalent to read(nfIndicator, key, false).
  public norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.ctm.sl.entity.struct.BusinessObjectAuditKey key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls) read$da.execute(nfIndicator,
        key, false);

  }

  // Multi-row search keyed by ChangeSetBusinessObjectLinkKey. It declares no order clause and no
  // extra where clause, so this operation sets no row order.
  private final static DataAccess searchByBusinessObject$da =
    DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls.class,
      norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkKey.class,
      DataAccess.kNoArg2Class, "readmulti", "BusinessObjectAudit",
      "searchByBusinessObject", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.BusinessObjectAudit.searchByBusinessObject",
      false), DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  // Streams matches to the caller's rmop instead of building a list. The trailing false is passed
  // to execute unchanged, as in every search in these entities.
  public void searchByBusinessObject(
    final norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkKey key,
    final norvora.util.dataaccess.ReadmultiOperation<norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls> rmop)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    searchByBusinessObject$da.execute(null, key, rmop, false);

  }

  // Starts with an empty list, then lets a StandardReadmultiOperation, given the configured
  // read-multi maximum, fill retList.dtls. If nothing matches, the empty list is returned rather
  // than null.
  public norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList
    searchByBusinessObject(
      final norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkKey key)
      throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList retList =
      new norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList();

    searchByBusinessObject$da.execute(
      null, key,
      new norvora.util.dataaccess.StandardReadmultiOperation(
        norvora.util.resources.Configuration.
          getReadMultiMax(), retList.dtls, false), false);

    return retList;

  }

  // Search keyed by BusinessObjectAuditAction, again with no order clause and no extra where
  // clause.
  private final static DataAccess searchByAction$da =
    DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls.class,
      norvora.ctm.sl.entity.struct.BusinessObjectAuditAction.class,
      DataAccess.kNoArg2Class, "readmulti", "BusinessObjectAudit",
      "searchByAction", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.BusinessObjectAudit.searchByAction",
      false), DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  // Hands each match to rmop, with a null not-found indicator.
  public void searchByAction(
    final norvora.ctm.sl.entity.struct.BusinessObjectAuditAction businessObjectAuditAction,
    final norvora.util.dataaccess.ReadmultiOperation<norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls> rmop)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    searchByAction$da.execute(null, businessObjectAuditAction, rmop, false);

  }

  // Collects matches into a fresh BusinessObjectAuditDtlsList in the same way as the list form of
  // searchByBusinessObject, so no match gives an empty list.
  public norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList
    searchByAction(
      final norvora.ctm.sl.entity.struct.BusinessObjectAuditAction businessObjectAuditAction)
      throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList retList =
      new norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList();

    searchByAction$da.execute(
      null, businessObjectAuditAction,
      new norvora.util.dataaccess.StandardReadmultiOperation(
        norvora.util.resources.Configuration.
          getReadMultiMax(), retList.dtls, false), false);

    return retList;

  }

  // Search keyed by BusinessObjectAuditUserName, with no order clause and no extra where clause.
  private final static DataAccess searchByUser$da =
    DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls.class,
      norvora.ctm.sl.entity.struct.BusinessObjectAuditUserName.class,
      DataAccess.kNoArg2Class, "readmulti", "BusinessObjectAudit",
      "searchByUser", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.BusinessObjectAudit.searchByUser",
      false), DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  // Streams each audit row for the given user name to rmop.
  public void searchByUser(
    final norvora.ctm.sl.entity.struct.BusinessObjectAuditUserName businessObjectAuditUserName,
    final norvora.util.dataaccess.ReadmultiOperation<norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls> rmop)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    searchByUser$da.execute(null, businessObjectAuditUserName, rmop, false);

  }

  // Fills a new list through a StandardReadmultiOperation given the configured read-multi maximum.
  // The list is returned even when it stays empty.
  public norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList searchByUser(
    final norvora.ctm.sl.entity.struct.BusinessObjectAuditUserName businessObjectAuditUserName)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList retList =
      new norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList();

    searchByUser$da.execute(
      null, businessObjectAuditUserName,
      new norvora.util.dataaccess.StandardReadmultiOperation(
        norvora.util.resources.Configuration.
          getReadMultiMax(), retList.dtls, false), false);

    return retList;

  }

}
