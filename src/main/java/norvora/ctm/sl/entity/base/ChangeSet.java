/*
 * Stores, reads, updates, removes and lists change set records through static DataAccess objects,
 * one per operation, each created once when the class loads. Every public method forwards straight
 * to its execute call, so the class keeps no per-instance state and callers need no set-up order.
 * The read and readByName families each offer four overloads that default the NotFoundIndicator to
 * null and fetchForUpdate to false. Listing operations come in pairs: one feeds rows to a caller's
 * ReadmultiOperation, and the other gathers them into a new ChangeSetDtlsList.
 */
package norvora.ctm.sl.entity.base;

import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;

/**
 *
 * Entity Object for the details of a change set
 *
 */

@norvora.util.type.AccessLevel (norvora.util.type.AccessLevelType.INTERNAL)
public abstract class ChangeSet implements
    norvora.ctm.sl.entity.intf.ChangeSet {

  // Insert operation built at class load. The audit flag comes from a configuration property that
  // falls back to false, and changeSetID is carried as a field name. The boolean before it is true
  // here, where BusinessObjectAudit and ChangeSetApplyHistory pass false.
  private final static DataAccess insert$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.ctm.sl.entity.struct.ChangeSetDtls.class,
      DataAccess.kNoArg2Class, "insert", "ChangeSet", "insert",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSet.insert",
      false), null, true, "changeSetID", "", false));

  // Writes the details struct with a null not-found indicator and discards execute's result.
  public void insert(
    norvora.ctm.sl.entity.struct.ChangeSetDtls changeSetDtls)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    insert$da.execute(null, changeSetDtls);

  }

  // Read keyed by ChangeSetKey and returning ChangeSetDtls, shared by all four read overloads.
  private final static DataAccess read$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.ChangeSetDtls.class,
      norvora.ctm.sl.entity.struct.ChangeSetKey.class,
      DataAccess.kNoArg2Class, "read", "ChangeSet", "read",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSet.read",
      false), null, false));

  // Passes a null not-found indicator and casts execute's result to ChangeSetDtls.
  public norvora.ctm.sl.entity.struct.ChangeSetDtls read(
    norvora.ctm.sl.entity.struct.ChangeSetKey key,
    boolean fetchForUpdate)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetDtls) read$da.execute(null,
        key, fetchForUpdate);

  }

  // Forwards the caller's NotFoundIndicator to execute instead of null.
  public norvora.ctm.sl.entity.struct.ChangeSetDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.ctm.sl.entity.struct.ChangeSetKey key, boolean fetchForUpdate)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetDtls) read$da.execute(nfIndicator,
        key, fetchForUpdate);

  }

  // Equivalent to read(key, false).
  public norvora.ctm.sl.entity.struct.ChangeSetDtls read(
    norvora.ctm.sl.entity.struct.ChangeSetKey key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetDtls) read$da.execute(null,
        key, false);

  }

  // Equivalent to read(nfIndicator, key, false).
  public norvora.ctm.sl.entity.struct.ChangeSetDtls read(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.ctm.sl.entity.struct.ChangeSetKey key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetDtls) read$da.execute(nfIndicator,
        key, false);

  }

  // Modify declares ChangeSetDtls as both the result class and the second-argument class, which
  // matches the key-plus-details call in modify. It is the only operation in this entity given a
  // second argument class.
  private final static DataAccess modify$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.ChangeSetDtls.class,
      norvora.ctm.sl.entity.struct.ChangeSetKey.class,
      norvora.ctm.sl.entity.struct.ChangeSetDtls.class, "modify",
      "ChangeSet", "modify", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSet.modify",
      false), null, true, false));

  // Identifies the row by key and supplies the replacement values in changeSetDtls. The result of
  // execute is discarded.
  public void modify(
    norvora.ctm.sl.entity.struct.ChangeSetKey key,
    norvora.ctm.sl.entity.struct.ChangeSetDtls changeSetDtls)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    modify$da.execute(null, key, changeSetDtls);

  }

  // Remove keyed by ChangeSetKey, with no result class.
  private final static DataAccess remove$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      DataAccess.kNoResultClass,
      norvora.ctm.sl.entity.struct.ChangeSetKey.class,
      DataAccess.kNoArg2Class, "remove", "ChangeSet", "remove",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSet.remove",
      false), null, false));

  // Deletes by key through remove$da, with a null not-found indicator.
  public void remove(norvora.ctm.sl.entity.struct.ChangeSetKey key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    remove$da.execute(null, key);

  }

  // List-all operation that takes no key (kNoArg1Class) and orders rows by creationDate, then
  // status. Its operation kind is nkreadmulti rather than readmulti.
  private final static DataAccess readAll$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.ChangeSetDtls.class,
      DataAccess.kNoArg1Class, DataAccess.kNoArg2Class, "nkreadmulti",
      "ChangeSet", "readAll", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSet.readAll",
      false), "creationDate, status", DataAccess.kNoWhereClause));

  // Passes null as the key because readAll$da declares no first argument.
  public void readAll(
    final norvora.util.dataaccess.ReadmultiOperation<norvora.ctm.sl.entity.struct.ChangeSetDtls> rmop)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    readAll$da.execute(null, null, rmop, false);

  }

  // Gathers every row, in creationDate then status order, into a new ChangeSetDtlsList through a
  // StandardReadmultiOperation given the configured read-multi maximum. An empty table yields an
  // empty list, not null.
  public norvora.ctm.sl.entity.struct.ChangeSetDtlsList readAll()
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    norvora.ctm.sl.entity.struct.ChangeSetDtlsList retList =
      new norvora.ctm.sl.entity.struct.ChangeSetDtlsList();

    readAll$da.execute(
      null, null,
      new norvora.util.dataaccess.StandardReadmultiOperation(
        norvora.util.resources.Configuration.
          getReadMultiMax(), retList.dtls, false), false);

    return retList;

  }

  // Lookup by ChangeSetName rather than by key. Its operation kind is nsread, and it backs all
  // four readByName overloads.
  private final static DataAccess readByName$da = DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.ChangeSetDtls.class,
      norvora.ctm.sl.entity.struct.ChangeSetName.class,
      DataAccess.kNoArg2Class, "nsread", "ChangeSet", "readByName",
      norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSet.readByName",
      false), null, false));

  // Casts execute's result to ChangeSetDtls and passes null as the not-found indicator.
  public norvora.ctm.sl.entity.struct.ChangeSetDtls readByName(
    norvora.ctm.sl.entity.struct.ChangeSetName key,
    boolean fetchForUpdate)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetDtls) readByName$da.execute(
        null, key, fetchForUpdate);

  }

  // Forwards the caller's NotFoundIndicator in place of null, keeping the caller's fetchForUpdate
  // choice.
  public norvora.ctm.sl.entity.struct.ChangeSetDtls readByName(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.ctm.sl.entity.struct.ChangeSetName key,
    boolean fetchForUpdate)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetDtls) readByName$da.execute(
        nfIndicator, key, fetchForUpdate);

  }

  // Shorthand for readByName(key, false).
  public norvora.ctm.sl.entity.struct.ChangeSetDtls readByName(
    norvora.ctm.sl.entity.struct.ChangeSetName key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetDtls) readByName$da.execute(
        null, key, false);

  }

  // Shorthand for readByName(nfIndicator, key, false).
  public norvora.ctm.sl.entity.struct.ChangeSetDtls readByName(
    norvora.util.type.NotFoundIndicator nfIndicator,
    norvora.ctm.sl.entity.struct.ChangeSetName key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    return (norvora.ctm.sl.entity.struct.ChangeSetDtls) readByName$da.execute(
        nfIndicator, key, false);

  }

  // Search keyed by StatusKey whose order clause sorts by releasedDate descending, so rows with
  // later released dates come first.
  private final static DataAccess searchByReleasedStatus$da =
    DataAccessFactory.
    newInstance(
      new DatabaseMetaData(
      norvora.ctm.sl.entity.struct.ChangeSetDtls.class,
      norvora.ctm.sl.entity.struct.StatusKey.class,
      DataAccess.kNoArg2Class, "readmulti", "ChangeSet",
      "searchByReleasedStatus", norvora.util.resources.Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSet.searchByReleasedStatus",
      false), "releasedDate DESC", DataAccess.kNoWhereClause));

  // Streams matches to rmop in releasedDate descending order.
  public void searchByReleasedStatus(
    final norvora.ctm.sl.entity.struct.StatusKey key,
    final norvora.util.dataaccess.ReadmultiOperation<norvora.ctm.sl.entity.struct.ChangeSetDtls> rmop)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    searchByReleasedStatus$da.execute(null, key, rmop, false);

  }

  // Returns matches in a new ChangeSetDtlsList, latest releasedDate first. The list is empty when
  // nothing matches.
  public norvora.ctm.sl.entity.struct.ChangeSetDtlsList searchByReleasedStatus(
    final norvora.ctm.sl.entity.struct.StatusKey key)
    throws norvora.util.exception.AppException,
    norvora.util.exception.InformationalException {

    norvora.ctm.sl.entity.struct.ChangeSetDtlsList retList =
      new norvora.ctm.sl.entity.struct.ChangeSetDtlsList();

    searchByReleasedStatus$da.execute(
      null, key,
      new norvora.util.dataaccess.StandardReadmultiOperation(
        norvora.util.resources.Configuration.
          getReadMultiMax(), retList.dtls, false), false);

    return retList;

  }

}
