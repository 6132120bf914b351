package norvora.ctm.sl.entity.base;

import norvora.ctm.sl.entity.struct.BusinessObjectIdentifierKey;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDetails;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDtls;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDtlsList;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkKey;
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
 * Data access for links between a change set and a business object. Every operation delegates to a
 * static DataAccess built at class load, with an audit-trail flag read from a
 * norvora.audit.audittrail property that defaults to false. A link can be read by its own key or by
 * change set and business object together. Links can be searched by change set or by business
 * object identifier, and removed by key.
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class ChangeSetBusinessObjectLink implements
  norvora.ctm.sl.entity.intf.ChangeSetBusinessObjectLink {

  /**
   * Create Insert function for changeSetBusinessObjectLink Entity
   */
  private static final DataAccess insert$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      ChangeSetBusinessObjectLinkDtls.class, DataAccess.kNoArg2Class, "insert",
      "ChangeSetBusinessObjectLink", "insert",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetBusinessObjectLink.insert",
        false), null, true, "changeSetBusinessObjectLinkID", "", false));

  /**
   * Inserts a new instance into the data store
   */
  @Override
  public void insert(ChangeSetBusinessObjectLinkDtls details)
    throws AppException, InformationalException {

    // This insert$da passes true in the argument just before "changeSetBusinessObjectLinkID" (the
    // optimisticLock parameter of DatabaseMetaData).
    insert$da.execute(null, details);
  }

  /**
   * Create Read function for changeSetBusinessObjectLink Entity
   */
  private static final DataAccess read$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetBusinessObjectLinkDtls.class,
      ChangeSetBusinessObjectLinkKey.class, DataAccess.kNoArg2Class, "read",
      "ChangeSetBusinessObjectLink", "read",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetBusinessObjectLink.read",
        false), null, false));

  /**
   * Reads an entry from the changeSetBusinessObjectLink
   */
  @Override
  public ChangeSetBusinessObjectLinkDtls read(
    ChangeSetBusinessObjectLinkKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // forUpdate is passed through to read$da, and no not-found indicator is given.
    return (ChangeSetBusinessObjectLinkDtls) read$da.execute(
      null, key, forUpdate);
  }

  /**
   * Reads an entry from the changeSetBusinessObjectLink
   */
  @Override
  public ChangeSetBusinessObjectLinkDtls read(NotFoundIndicator nfIndicator,
    ChangeSetBusinessObjectLinkKey key, boolean forUpdate) throws AppException,
    InformationalException {
    // Both the caller's indicator and forUpdate reach read$da unchanged.
    return (ChangeSetBusinessObjectLinkDtls) read$da.execute(
      nfIndicator, key, forUpdate);
  }

  /**
   * Reads an entry from the changeSetBusinessObjectLink
   */
  @Override
  public ChangeSetBusinessObjectLinkDtls read(ChangeSetBusinessObjectLinkKey key)
    throws AppException, InformationalException {
    // forUpdate is fixed to false and there is no not-found indicator.
    return (ChangeSetBusinessObjectLinkDtls) read$da.execute(
      null, key, false);
  }

  /**
   * Reads an entry from the changeSetBusinessObjectLink
   */
  @Override
  public ChangeSetBusinessObjectLinkDtls read(NotFoundIndicator nfIndicator,
    ChangeSetBusinessObjectLinkKey key) throws AppException,
    InformationalException {
    // The indicator is supplied and forUpdate is fixed to false.
    return (ChangeSetBusinessObjectLinkDtls) read$da.execute(
      nfIndicator, key, false);
  }

  /**
   * Create ReadByChangeSetIDAndBusinessObjectID function for
   * changeSetBusinessObjectLink Entity
   */
  private static final DataAccess readByChangeSetIDAndBusinessObjectID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetBusinessObjectLinkDtls.class,
      ChangeSetBusinessObjectLinkDetails.class, DataAccess.kNoArg2Class,
      "nsread", "ChangeSetBusinessObjectLink",
      "readByChangeSetIDAndBusinessObjectID",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetBusinessObjectLink.readByChangeSetIDAndBusinessObjectID",
        false), null, false));

  /**
   * Reads an entry from the changeSetBusinessObjectLink
   */
  @Override
  public ChangeSetBusinessObjectLinkDtls readByChangeSetIDAndBusinessObjectID(
    ChangeSetBusinessObjectLinkDetails details, boolean forUpdate)
    throws AppException, InformationalException {
    // This lookup has its own DataAccess, declared with the operation type "nsread" rather than
    // "read". It takes ChangeSetBusinessObjectLinkDetails instead of the primary key, so it finds
    // a link from the change set and business object pair.
    return (ChangeSetBusinessObjectLinkDtls) readByChangeSetIDAndBusinessObjectID$da.execute(
      null, details, forUpdate);
  }

  /**
   * Reads an entry from the changeSetBusinessObjectLink
   */
  @Override
  public ChangeSetBusinessObjectLinkDtls readByChangeSetIDAndBusinessObjectID(
    NotFoundIndicator nfIndicator, ChangeSetBusinessObjectLinkDetails details,
    boolean forUpdate) throws AppException, InformationalException {
    // The caller's indicator and forUpdate are passed through to the nsread lookup.
    return (ChangeSetBusinessObjectLinkDtls) readByChangeSetIDAndBusinessObjectID$da.execute(
      nfIndicator, details, forUpdate);
  }

  /**
   * Reads an entry from the changeSetBusinessObjectLink
   */
  @Override
  public ChangeSetBusinessObjectLinkDtls readByChangeSetIDAndBusinessObjectID(
    ChangeSetBusinessObjectLinkDetails details) throws AppException,
    InformationalException {
    // This form fixes forUpdate to false and gives no indicator.
    return (ChangeSetBusinessObjectLinkDtls) readByChangeSetIDAndBusinessObjectID$da.execute(
      null, details, false);
  }

  /**
   * Reads an entry from the changeSetBusinessObjectLink
   */
  @Override
  public ChangeSetBusinessObjectLinkDtls readByChangeSetIDAndBusinessObjectID(
    NotFoundIndicator nfIndicator, ChangeSetBusinessObjectLinkDetails details)
    throws AppException, InformationalException {
    // The indicator is supplied and forUpdate is fixed to false.
    return (ChangeSetBusinessObjectLinkDtls) readByChangeSetIDAndBusinessObjectID$da.execute(
      nfIndicator, details, false);
  }

  /**
   * Create SearchByChangeSet function for changeSetBusinessObjectLink Entity
   * Performs a read multi using the key key
   */
  private static final DataAccess searchByChangeSet$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetBusinessObjectLinkDtls.class,
      ChangeSetKey.class, DataAccess.kNoArg2Class, "readmulti",
      "ChangeSetBusinessObjectLink", "searchByChangeSet",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetBusinessObjectLink.searchByChangeSet",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Performs a read multi using the key key
   */
  @Override
  public void searchByChangeSet(ChangeSetKey key,
    ReadmultiOperation<ChangeSetBusinessObjectLinkDtls> rmop)
    throws AppException, InformationalException {
    // Rows go to the caller's rmop, which decides how many are kept.
    searchByChangeSet$da.execute(null, key, rmop, false);
  }

  /**
   * Performs a read multi using the key key
   */
  @Override
  public ChangeSetBusinessObjectLinkDtlsList searchByChangeSet(ChangeSetKey key)
    throws AppException, InformationalException {
    // A new list is made on each call, so the return value is never null.
    ChangeSetBusinessObjectLinkDtlsList result = new ChangeSetBusinessObjectLinkDtlsList();

    // Rows are gathered into result.dtls, capped at Configuration.getReadMultiMax(). No order
    // clause is set, so this code does not fix row order.
    searchByChangeSet$da.execute(null, key,
      new StandardReadmultiOperation<ChangeSetBusinessObjectLinkDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

  /**
   * Create Remove function for changeSetBusinessObjectLink Entity
   */
  private static final DataAccess remove$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(DataAccess.kNoResultClass,
      ChangeSetBusinessObjectLinkKey.class, DataAccess.kNoArg2Class, "remove",
      "ChangeSetBusinessObjectLink", "remove",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetBusinessObjectLink.remove",
        false), null, false));

  /**
   * Remove the entry
   */
  @Override
  public void remove(ChangeSetBusinessObjectLinkKey key) throws AppException,
    InformationalException {
    // Removal is by primary key only. The audit flag for remove$da comes from the .remove
    // property, read once at class load.
    remove$da.execute(null, key);
  }

  /**
   * Create SearchByBusinessObjectID function for changeSetBusinessObjectLink
   * Entity
   * Performs a read multi using the key key
   */
  private static final DataAccess searchByBusinessObjectID$da = DataAccessFactory.newInstance(
    new DatabaseMetaData(ChangeSetBusinessObjectLinkDtls.class,
      BusinessObjectIdentifierKey.class, DataAccess.kNoArg2Class, "readmulti",
      "ChangeSetBusinessObjectLink", "searchByBusinessObjectID",
      Configuration.getBooleanProperty(
        "norvora.audit.audittrail.norvora.ctm.sl.entity.ChangeSetBusinessObjectLink.searchByBusinessObjectID",
        false), DataAccess.kNoOrderClause, DataAccess.kNoWhereClause));

  /**
   * Performs a read multi using the key key
   */
  @Override
  public void searchByBusinessObjectID(BusinessObjectIdentifierKey key,
    ReadmultiOperation<ChangeSetBusinessObjectLinkDtls> rmop)
    throws AppException, InformationalException {
    // This searches by BusinessObjectIdentifierKey, with rows handed to the caller's rmop.
    searchByBusinessObjectID$da.execute(null, key, rmop, false);
  }

  /**
   * Performs a read multi using the key key
   */
  @Override
  public ChangeSetBusinessObjectLinkDtlsList searchByBusinessObjectID(
    BusinessObjectIdentifierKey key) throws AppException,
    InformationalException {
    ChangeSetBusinessObjectLinkDtlsList result = new ChangeSetBusinessObjectLinkDtlsList();

    // The cap and collection are the same as in searchByChangeSet, and the list is new on each
    // call.
    searchByBusinessObjectID$da.execute(null, key,
      new StandardReadmultiOperation<ChangeSetBusinessObjectLinkDtls>(
        Configuration.getReadMultiMax(), result.dtls, false), false);

    return result;
  }

}
