/*
 * Stores and reads the export and import history records of change sets. Each operation passes its
 * arguments to a static DataAccess built when the class loads. That DataAccess has an audit-trail
 * flag taken from that operation's own norvora.audit.audittrail property, which is false when the
 * property is unset. Records can be inserted, read by their own key, or searched by change set.
 * The four read overloads differ only in the not-found indicator and forUpdate value they pass on.
 */
package norvora.ctm.sl.entity.base;

import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryDtls;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryDtlsList;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryKey;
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
 * Details of the change set which has been exported or imported
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ChangeSetTransportHistory implements
  norvora.ctm.sl.entity.intf.ChangeSetTransportHistory {

  /**
   * Create Insert function for changeSetTransportHistory Entity
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      ChangeSetTransportHistoryDtls.class, DataAccess.kNoArg2Class, "insert",
      "ChangeSetTransportHistory", "insert",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetTransportHistory.insert",
        false), null, false, "changeSetTransportHistoryID", "", false));

  /**
   * Inserts a new instance into the data store
   */
  @Override
  public void insert(ChangeSetTransportHistoryDtls details)
    throws AppException, InformationalException {

    // The audit-trail property is read only once, when the class loads, so a later change to it
    // does not affect this insert; "changeSetTransportHistoryID" is the field name given to the
    // insert metadata.
    insert$da.execute(null, details);
  }

  /**
   * Create Read function for changeSetTransportHistory Entity
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetTransportHistoryDtls.class,
      ChangeSetTransportHistoryKey.class, DataAccess.kNoArg2Class, "read",
      "ChangeSetTransportHistory", "read",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetTransportHistory.read",
        false), null, false));

  /**
   * Reads an entry from the changeSetTransportHistory
   */
  @Override
  public ChangeSetTransportHistoryDtls read(ChangeSetTransportHistoryKey key,
    boolean forUpdate) throws AppException, InformationalException {
    // forUpdate goes straight through to the DataAccess; only this overload and the next let the
    // caller choose it.
    return (ChangeSetTransportHistoryDtls) read$da.execute(
      null, key, forUpdate);
  }

  /**
   * Reads an entry from the changeSetTransportHistory
   */
  @Override
  public ChangeSetTransportHistoryDtls read(NotFoundIndicator nfIndicator,
    ChangeSetTransportHistoryKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // The caller's NotFoundIndicator is passed in place of the null that the overloads without one
    // send.
    return (ChangeSetTransportHistoryDtls) read$da.execute(
      nfIndicator, key, forUpdate);
  }

  /**
   * Reads an entry from the changeSetTransportHistory
   */
  @Override
  public ChangeSetTransportHistoryDtls read(ChangeSetTransportHistoryKey key)
    throws AppException, InformationalException {
    // Same call as read(key, false): a null indicator and forUpdate false.
    return (ChangeSetTransportHistoryDtls) read$da.execute(
      null, key, false);
  }

  /**
   * Reads an entry from the changeSetTransportHistory
   */
  @Override
  public ChangeSetTransportHistoryDtls read(NotFoundIndicator nfIndicator,
    ChangeSetTransportHistoryKey key) throws AppException,
    InformationalException {
    // Same call as read(nfIndicator, key, false).
    return (ChangeSetTransportHistoryDtls) read$da.execute(
      nfIndicator, key, false);
  }

  /**
   * Create SearchByChangeSet function for changeSetTransportHistory Entity
   * Performs a read multi using the key changeSetKey
   */
  private static final DataAccess searchByChangeSet$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetTransportHistoryDtls.class,
      ChangeSetKey.class, DataAccess.kNoArg2Class, "readmulti",
      "ChangeSetTransportHistory", "searchByChangeSet",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetTransportHistory.searchByChangeSet",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Performs a read multi using the key changeSetKey
   */
  @Override
  public void searchByChangeSet(ChangeSetKey key,
    ReadmultiOperation<ChangeSetTransportHistoryDtls> rmop)
    throws AppException, InformationalException {
    // Matching rows go to the caller's rmop instead of a list, so the caller controls how they are
    // collected; the last argument is fixed at false, as in the list variant.
    searchByChangeSet$da.execute(null, key, rmop, false);
  }

  /**
   * Performs a read multi using the key changeSetKey
   */
  @Override
  public ChangeSetTransportHistoryDtlsList searchByChangeSet(ChangeSetKey key)
    throws AppException, InformationalException {
    // A new list on each call, so results from separate calls never share storage.
    ChangeSetTransportHistoryDtlsList result = new ChangeSetTransportHistoryDtlsList();

    // StandardReadmultiOperation adds matches to result.dtls, with the limit from
    // Configuration.getReadMultiMax(); if no rows match, nothing is added.
    searchByChangeSet$da.execute(null, key,
      new StandardReadmultiOperation<ChangeSetTransportHistoryDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    // The returned list is the one that operation filled, so it holds only this call's matches.
    return result;
  }

}
