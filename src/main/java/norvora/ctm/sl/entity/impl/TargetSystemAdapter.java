/*
 * Lets generic persistence code read, insert and update target system records through
 * EntityAdapter keyed by a Long systemID, and adds lookups by name, by name and status, and a full
 * listing. Each call builds the key struct the wrapped entity expects, calls the entity created
 * lazily from its factory, and wraps any exception other than AppRuntimeException in
 * AppRuntimeException. Updates use the details' own systemID as the key, and removal throws
 * UnimplementedException.
 */
package norvora.ctm.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.fact.TargetSystemFactory;
import norvora.ctm.sl.entity.intf.TargetSystem;
import norvora.ctm.sl.entity.struct.SystemNameAndStatusKey;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.ctm.sl.entity.struct.TargetSystemKey;
import norvora.ctm.sl.entity.struct.TargetSystemName;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

@Singleton
public final class TargetSystemAdapter implements EntityAdapter<Long, TargetSystemDtls> {

  /**
   * Maximum lengths of the string columns of a target system record; nothing here enforces them.
   */
  public static final int kMaxLength_rootURL = 255;
  public static final int kMaxLength_createdBy = 131;
  public static final int kMaxLength_status = 10;
  public static final int kMaxLength_systemName = 255;
  /**
   * Entity created on the first data call and reused afterwards.
   */
  private TargetSystem _wrappedEntity;

  private TargetSystem getWrappedEntity() {
    if (_wrappedEntity == null ) {
      _wrappedEntity = TargetSystemFactory.newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(final TargetSystemDtls dtls) {
    // Version number that generic optimistic-locking code reads from the details.
    return dtls.versionNo;
  }

  @Override
  public Class<TargetSystemDtls> getDtlsClass() {
    return TargetSystemDtls.class;
  }

  @Override
  public Long getKey(final TargetSystemDtls dtls) {
    // systemID is the primary key used by read and by modifyNoLock.
    return dtls.systemID;
  }

  @Override
  public TargetSystemDtls newDetails(){
    return new TargetSystemDtls();
  }

  @Override
  public TargetSystemDtls read(final Long id, boolean forUpdate) {
    final TargetSystemKey key = new TargetSystemKey();
    key.systemID = id;
    try {
      // forUpdate is passed straight to the entity.
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException aex) {
      // AppRuntimeException passes through unchanged, and every other exception is wrapped once
      // below.
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(final TargetSystemDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    }  catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final TargetSystemDtls dtls) {
    // The key comes from dtls.systemID, so the details must already carry the ID of the row being
    // changed.
    final TargetSystemKey key = new TargetSystemKey();
    key.systemID = dtls.systemID;
    try {
      getWrappedEntity().modify(key, dtls);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyWithOptimisticLock(final TargetSystemDtls dtls, final int versionNo) {
    // Copies the caller's expected version into the details and then takes the plain update path;
    // this adapter compares no versions itself.
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  @Override
  public void remove(final Long id) {
    // Removing a target system always throws UnimplementedException.
    throw new UnimplementedException();
  }

  /**
   * Returns the target system with this name, or null when the entity reports that none was found.
   */
  public TargetSystemDtls readByTargetSystemName(final String systemName) throws MultipleRecordException {

    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final TargetSystemName key = new TargetSystemName();
    key.systemName = systemName;
    TargetSystemDtls dtls = null;
    try {
      dtls = getWrappedEntity().readByTargetSystemName(notFoundIndicator, key);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    // Null is returned whenever the indicator reports not found, whatever object the entity
    // returned.
    return notFoundIndicator.isNotFound() ? null : dtls;
  }

  /**
   * Status comes before systemName in the parameter list, so callers must not swap the two
   * strings.
   */
  public TargetSystemDtls readBySystemNameAndStatus(final String status,
    final String systemName) throws MultipleRecordException {

    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final SystemNameAndStatusKey key = new SystemNameAndStatusKey();
    key.status = status;
    key.systemName = systemName;
    TargetSystemDtls dtls = null;
    try {
      dtls = getWrappedEntity().readBySystemNameAndStatus(notFoundIndicator, key);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    // The same not-found rule applies: the indicator, not the returned value, decides on null.
    return notFoundIndicator.isNotFound() ? null : dtls;
  }

  /**
   * Returns every target system as an array built from the dtls list of the entity's result.
   */
  public TargetSystemDtls[] readAll() {
    try {
      return getWrappedEntity().readAll().dtls.items();
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Passes every target system to the given ReadmultiOperation in place of returning an array.
   */
  public void readAll(final ReadmultiOperation<TargetSystemDtls> rmop) {
    try {
      getWrappedEntity().readAll(rmop);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
