/*
 * Records and looks up the apply history of change sets through static DataAccess objects, each
 * built once at class load; every method forwards to its execute call. Reads by
 * ChangeSetApplyHistoryKey come in four overloads that default the NotFoundIndicator to null and
 * fetchForUpdate to false. searchByChangeSet returns the history rows found for one ChangeSetKey,
 * either to a caller's ReadmultiOperation or as a new list.
 */
package norvora.ctm.sl.entity.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

/**
 *
 * Entity Object for the apply history of a change set
 *
 */

@norvora.util.type.AccessLevel (norvora.util.type.AccessLevelType.INTERNAL)
public abstract class ChangeSetApplyHistory implements
    norvora.ctm.sl.entity.intf.ChangeSetApplyHistory {

  // Insert operation built once at class load. The audit flag comes from a configuration property
  // that falls back to false, and changeSetApplyHistoryID is carried as a field name.
  private final static DataAccess insert$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls.class,
      DataAccess.kNoArg2Class, "insert", "ChangeSetApplyHistory",
      "insert", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetApplyHistory.insert",
      false), null, false, "changeSetApplyHistoryID", "", false));

  // Writes the details struct with a null not-found indicator and discards execute's result.
  public void insert(
    norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls changeSetApplyHistoryDtls)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    insert$da.execute(null, changeSetApplyHistoryDtls);

  }

  // Read keyed by ChangeSetApplyHistoryKey, shared by the four read overloads.
  private final static DataAccess read$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls.class,
      norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryKey.class,
      DataAccess.kNoArg2Class, "read", "ChangeSetApplyHistory",
      "read", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetApplyHistory.read",
      false), null, false));

  // Passes a null not-found indicator and casts the result to ChangeSetApplyHistoryDtls.
  public norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls read(
    norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryKey key,
    boolean fetchForUpdate)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls) read$da.execute(
          null, key, fetchForUpdate);

  }

  // Forwards the caller's NotFoundIndicator in place of null.
  public norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryKey key,
    boolean fetchForUpdate)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls) read$da.execute(
          nfIndicator, key, fetchForUpdate);

  }

  // Equivalent to read(key, false).
  public norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls read(
    norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryKey key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls) read$da.execute(
          null, key, false);

  }

  // Equivalent to read(nfIndicator, key, false).
  public norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryKey key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls) read$da.execute(
          nfIndicator, key, false);

  }

  // Search keyed by ChangeSetKey with no order clause and no extra where clause, so this operation
  // sets no row order.
  private final static DataAccess searchByChangeSet$da =
    DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls.class,
      norvora.ctm.sl.entity.struct.ChangeSetKey.class,
      DataAccess.kNoArg2Class, "readmulti", "ChangeSetApplyHistory",
      "searchByChangeSet", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetApplyHistory.searchByChangeSet",
      false), DataAccess.kNoOrderClause,
      DataAccess.kNoWhereClause));

  // Streams each history row for the change set to rmop.
  public void searchByChangeSet(
    final norvora.ctm.sl.entity.struct.ChangeSetKey key,
    final norvora.util.dataaccess.ReadmultiOperation<norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls> rmop)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    searchByChangeSet$da.execute(null, key, rmop, false);

  }

  // Fills a new ChangeSetApplyHistoryDtlsList through a StandardReadmultiOperation given the
  // configured read-multi maximum. A change set with no history yields an empty list, not null.
  public norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtlsList
    searchByChangeSet(
      final norvora.ctm.sl.entity.struct.ChangeSetKey key)
      throws norvora.util.exception.AppException,
      norvora.util.exception.InformationalException {

    norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtlsList retList =
      new norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtlsList();

    searchByChangeSet$da.execute(
      null, key,
      new norvora.util.dataaccess.StandardReadmultiOperation(
        norvora.util.resources.Configuration.
          getReadMultiMax(), retList.dtls, false), false);

    return retList;

  }

}
