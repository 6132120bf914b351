/*
 * Lets generic persistence code read, insert and update target system service records through
 * EntityAdapter keyed by a Long serviceID. It also adds a lookup by name, status and system ID and
 * lists the services of one system ID. Each call builds the key struct for the wrapped entity,
 * which is created lazily from its factory, and wraps any exception other than AppRuntimeException
 * in AppRuntimeException. Updates take their key from the details' own serviceID, and removal
 * throws UnimplementedException.
 */
package norvora.ctm.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.fact.TargetSystemServiceFactory;
import norvora.ctm.sl.entity.intf.TargetSystemService;
import norvora.ctm.sl.entity.struct.NameSystemIDAndStatusKey;
import norvora.ctm.sl.entity.struct.TargetSystemIDKey;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.ctm.sl.entity.struct.TargetSystemServiceKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

@Singleton
public final class TargetSystemServiceAdapter implements EntityAdapter<Long, TargetSystemServiceDtls> {

  /**
   * Maximum lengths of the string columns of a service record, published for callers; this class
   * does not check them.
   */
  public static final int kMaxLength_name = 10;
  public static final int kMaxLength_extensionURL = 255;
  public static final int kMaxLength_createdBy = 131;
  public static final int kMaxLength_status = 10;
  public static final int kMaxLength_username = 30;
  public static final int kMaxLength_password = 100;
  /**
   * Entity set on the first data call and reused for the lifetime of this singleton.
   */
  private TargetSystemService _wrappedEntity;

  private TargetSystemService getWrappedEntity() {
    if (_wrappedEntity == null ) {
      _wrappedEntity = TargetSystemServiceFactory.newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(final TargetSystemServiceDtls dtls) {
    // Version number that generic optimistic-locking code reads from the details.
    return dtls.versionNo;
  }

  @Override
  public Class<TargetSystemServiceDtls> getDtlsClass() {
    return TargetSystemServiceDtls.class;
  }

  @Override
  public Long getKey(final TargetSystemServiceDtls dtls) {
    // serviceID is the primary key used by read and modifyNoLock.
    return dtls.serviceID;
  }

  @Override
  public TargetSystemServiceDtls newDetails(){
    return new TargetSystemServiceDtls();
  }

  @Override
  public TargetSystemServiceDtls read(final Long id, boolean forUpdate) {
    final TargetSystemServiceKey key = new TargetSystemServiceKey();
    key.serviceID = id;
    try {
      // forUpdate is passed to the entity unchanged.
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException aex) {
      // AppRuntimeException is rethrown as it is, and any other exception is wrapped in
      // AppRuntimeException.
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(final TargetSystemServiceDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    }  catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final TargetSystemServiceDtls dtls) {
    // The key comes from dtls.serviceID, so the details must already carry the ID of the service
    // being changed.
    final TargetSystemServiceKey key = new TargetSystemServiceKey();
    key.serviceID = dtls.serviceID;
    try {
      getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(final TargetSystemServiceDtls dtls, final int versionNo) {
    // Stamps the caller's expected version on the details and reuses the plain update path; no
    // version comparison happens in this adapter.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  @Override
  public void remove(final Long id) {
    // Removing a service always throws UnimplementedException.
    throw new UnimplementedException();
  }

  /**
   * The argument order is name, status, systemID, and the two strings must not be swapped; the
   * method returns null when no service matches all three.
   */
  public TargetSystemServiceDtls readByNameSystemIDAndStatus(final String name,
    final String status, final Long systemID) throws MultipleRecordException {

    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final NameSystemIDAndStatusKey key = new NameSystemIDAndStatusKey();
    key.name = name;
    key.status = status;
    key.systemID = systemID;
    TargetSystemServiceDtls dtls = null;
    try {
      // The entity fills in the not-found indicator that decides the result below.
      dtls = getWrappedEntity().readByNameSystemIDAndStatus(notFoundIndicator, key);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    // When the indicator reports not found, the result is null even if the entity returned an
    // object.
    return notFoundIndicator.isNotFound() ? null : dtls;
  }

  /**
   * Returns, as an array, all services whose systemID matches.
   */
  public TargetSystemServiceDtls[] searchBySystemID(final Long systemID) {
    final TargetSystemIDKey key = new TargetSystemIDKey();
    key.systemID = systemID;
    try {
      return getWrappedEntity().searchBySystemID(key).dtls.items();
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Variant that passes the ReadmultiOperation to the entity in place of returning an array.
   */
  public void searchBySystemID(final ReadmultiOperation<TargetSystemServiceDtls> rmop,
      final Long systemID) {
    final TargetSystemIDKey key = new TargetSystemIDKey();
    key.systemID = systemID;
    try {
      getWrappedEntity().searchBySystemID(key,rmop);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
