/*
 * Exposes released change set records through the generic EntityAdapter contract keyed by a Long
 * ID. Reading by ID, inserting and a lookup by change set are supported, while version lookup,
 * modify and remove throw UnimplementedException. The wrapped entity is created from its factory
 * on first use, and any exception other than AppRuntimeException is wrapped in
 * AppRuntimeException.
 */
package norvora.ctm.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.fact.ReleasedChangeSetFactory;
import norvora.ctm.sl.entity.intf.ReleasedChangeSet;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.ReleasedChangeSetDtls;
import norvora.ctm.sl.entity.struct.ReleasedChangeSetKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

@Singleton
public final class ReleasedChangeSetAdapter implements EntityAdapter<Long, ReleasedChangeSetDtls> {

  /**
   * Largest length allowed for the change set contents column, 26214400, which is 25 × 1024 ×
   * 1024; this class does not check it.
   */
  public static final int kMaxLength_changeSetContents = 26214400;
  /**
   * Entity created on the first data call and reused for the lifetime of this singleton.
   */
  private ReleasedChangeSet _wrappedEntity;

  private ReleasedChangeSet getWrappedEntity() {
    if (_wrappedEntity == null ) {
      _wrappedEntity = ReleasedChangeSetFactory.newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(final ReleasedChangeSetDtls dtls) {
    // Always throws UnimplementedException, so no version number is available for these records.
    throw new UnimplementedException();
  }

  @Override
  public Class<ReleasedChangeSetDtls> getDtlsClass() {
    return ReleasedChangeSetDtls.class;
  }

  @Override
  public Long getKey(final ReleasedChangeSetDtls dtls) {
    // The released change set ID is the primary key read places into ReleasedChangeSetKey.
    return dtls.releasedChangeSetID;
  }

  @Override
  public ReleasedChangeSetDtls newDetails(){
    return new ReleasedChangeSetDtls();
  }

  @Override
  public ReleasedChangeSetDtls read(final Long id, boolean forUpdate) {
    final ReleasedChangeSetKey key = new ReleasedChangeSetKey();
    key.releasedChangeSetID = id;
    try {
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException aex) {
      // AppRuntimeException is rethrown unchanged, and any other exception is wrapped in
      // AppRuntimeException.
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(final ReleasedChangeSetDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    }  catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final ReleasedChangeSetDtls dtls) {
    // Modify, optimistic modify and remove all throw UnimplementedException.
    throw new UnimplementedException();
  }

  @Override
  public void modifyWithOptimisticLock(final ReleasedChangeSetDtls dtls, final int versionNo) {
    throw new UnimplementedException();
  }

  @Override
  public void remove(final Long id) {
    throw new UnimplementedException();
  }

  /**
   * Reads the released record for a change set through ChangeSetKey, or returns null when none
   * exists.
   */
  public ReleasedChangeSetDtls readByChangeSet(final Long changeSetID) throws MultipleRecordException {

    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final ChangeSetKey key = new ChangeSetKey();
    key.changeSetID = changeSetID;
    ReleasedChangeSetDtls dtls = null;
    try {
      dtls = getWrappedEntity().readByChangeSet(notFoundIndicator, key);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    // The entity sets the not-found indicator, and that indicator rather than the returned object
    // decides whether null or the details come back.
    return notFoundIndicator.isNotFound() ? null : dtls;
  }

}
