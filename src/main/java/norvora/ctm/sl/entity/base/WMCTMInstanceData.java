package norvora.ctm.sl.entity.base;

import norvora.ctm.sl.entity.struct.WMCTMInstanceDataDtls;
import norvora.ctm.sl.entity.struct.WMCTMInstanceDataKey;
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
 * Entity that represents a entity table WMCTMInstanceData.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public abstract class WMCTMInstanceData implements norvora.ctm.sl.entity.intf.WMCTMInstanceData {

  // o read

  private final static DataAccess read$da = DataAccessFactory
    .newInstance(
    new DatabaseMetaData(
      WMCTMInstanceDataDtls.class,
      WMCTMInstanceDataKey.class,
      DataAccess.kNoArg2Class, "read", "WMCTMInstanceData", "read",//$NON-NLS-3$//$NON-NLS-2$//$NON-NLS-1$
      Configuration
        .getBooleanProperty(
          "norvora.audit.audittrail.norvora.ctm.sl.entity.WMCTMInstanceData.read", false),//$NON-NLS-1$
        null, false));

  /**
   * {@inheritDoc}
   * 
   * @param key
   *          The primary key
   * @param forUpdate
   *          Was this entity obtained for update
   * 
   */
  @Override
  public WMCTMInstanceDataDtls read(WMCTMInstanceDataKey key, boolean forUpdate)
      throws AppException, InformationalException {
    // All four read overloads share read$da. Its audit flag is read from configuration once, when
    // the class loads, so later changes to the property do not affect these reads.
    return (WMCTMInstanceDataDtls) read$da
      .execute(null, key, forUpdate);
  }

  /**
   * {@inheritDoc}
   * 
   * @param nfIndicator
   *          Determines if exception thrown when object is not found
   * 
   * @param key
   *          The primary key
   * @param forUpdate
   *          Was this entity obtained for update
   * 
   */
  @Override
  public WMCTMInstanceDataDtls read(NotFoundIndicator nfIndicator,
      WMCTMInstanceDataKey key, boolean forUpdate) throws AppException,
      InformationalException {
    // The caller's indicator and forUpdate flag both go to read$da unchanged.
    return (WMCTMInstanceDataDtls) read$da
      .execute(nfIndicator, key, forUpdate);
  }

  /**
   * {@inheritDoc}
   * 
   * @param key
   *          The primary key
   * 
   */
  @Override
  public WMCTMInstanceDataDtls read(WMCTMInstanceDataKey key)
      throws AppException, InformationalException {
    // Behaves like read(key, false): it passes no not-found indicator and never reads for update.
    return (WMCTMInstanceDataDtls) read$da.execute(
      null, key, false);
  }

  /**
   * {@inheritDoc}
   * 
   * @param nfIndicator
   *          Determines if exception thrown when object is not found
   * 
   * @param key
   *          The primary key
   * 
   */
  @Override
  public WMCTMInstanceDataDtls read(NotFoundIndicator nfIndicator,
      WMCTMInstanceDataKey key) throws AppException, InformationalException {
    // Behaves like read(nfIndicator, key, false). The row is never obtained for update.
    return (WMCTMInstanceDataDtls) read$da.execute(
      nfIndicator, key, false);
  }

  // o insert

  private final static DataAccess insert$da = DataAccessFactory.newInstance(
  new DatabaseMetaData(DataAccess.kNoResultClass,
    WMCTMInstanceDataDtls.class,
    DataAccess.kNoArg2Class, "insert", "WMCTMInstanceData", "insert",//$NON-NLS-3$//$NON-NLS-2$//$NON-NLS-1$
    Configuration.getBooleanProperty(
      "norvora.audit.audittrail.norvora.ctm.sl.entity.WMCTMInstanceData.insert",//$NON-NLS-1$
      false), null, false, false));

  /**
   * {@inheritDoc}
   * 
   * @param details
   *          The details needed to perform insert operation
   * 
   */
  @Override
  public void insert(WMCTMInstanceDataDtls details) throws AppException,
      InformationalException {
    // Insert auditing has its own property, separate from the read property. It is also fixed when
    // the class loads.
    insert$da.execute(null, details);
  }

}
