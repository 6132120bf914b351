/*
 * Exposes change set transport history records through the generic EntityAdapter contract keyed by
 * a Long ID. Only reading by ID, inserting and listing the records of one change set are
 * supported, while version lookup, modify and remove throw UnimplementedException. Each supported
 * call builds the key struct for the wrapped entity, which is created lazily from its factory, and
 * turns any exception other than AppRuntimeException into AppRuntimeException.
 */
package norvora.ctm.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.fact.ChangeSetTransportHistoryFactory;
import norvora.ctm.sl.entity.intf.ChangeSetTransportHistory;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryDtls;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

@Singleton
public final class ChangeSetTransportHistoryAdapter implements EntityAdapter<Long, ChangeSetTransportHistoryDtls> {

  /**
   * Maximum lengths of the string columns of a history record; this class does not enforce them.
   */
  public static final int kMaxLength_transportedBy = 64;
  public static final int kMaxLength_transportType = 10;
  public static final int kMaxLength_targetSystemName = 100;
  public static final int kMaxLength_sourceSystemName = 100;
  /**
   * Cached entity, set on the first data call and reused after that.
   */
  private ChangeSetTransportHistory _wrappedEntity;

  /**
   * Creates the entity through its factory only when the field is still null.
   */
  private ChangeSetTransportHistory getWrappedEntity() {
    if (_wrappedEntity == null ) {
      _wrappedEntity = ChangeSetTransportHistoryFactory.newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(final ChangeSetTransportHistoryDtls dtls) {
    // Always throws UnimplementedException, so generic code cannot get a version number for these
    // records.
    throw new UnimplementedException();
  }

  @Override
  public Class<ChangeSetTransportHistoryDtls> getDtlsClass() {
    return ChangeSetTransportHistoryDtls.class;
  }

  @Override
  public Long getKey(final ChangeSetTransportHistoryDtls dtls) {
    // The history ID is the primary key that read puts into ChangeSetTransportHistoryKey.
    return dtls.changeSetTransportHistoryID;
  }

  @Override
  public ChangeSetTransportHistoryDtls newDetails(){
    return new ChangeSetTransportHistoryDtls();
  }

  @Override
  public ChangeSetTransportHistoryDtls read(final Long id, boolean forUpdate) {
    final ChangeSetTransportHistoryKey key = new ChangeSetTransportHistoryKey();
    key.changeSetTransportHistoryID = id;
    try {
      // forUpdate goes through to the entity unchanged.
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException aex) {
      // AppRuntimeException passes through untouched; every other exception is wrapped once below.
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(final ChangeSetTransportHistoryDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    }  catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final ChangeSetTransportHistoryDtls dtls) {
    // Modify, optimistic modify and remove all throw UnimplementedException, leaving read, insert
    // and the searches as the only working operations.
    throw new UnimplementedException();
  }

  @Override
  public void modifyWithOptimisticLock(final ChangeSetTransportHistoryDtls dtls, final int versionNo) {
    throw new UnimplementedException();
  }

  @Override
  public void remove(final Long id) {
    throw new UnimplementedException();
  }

  /**
   * Returns every history record of a change set as an array, taken from the dtls list of the
   * entity's result with items().
   */
  public ChangeSetTransportHistoryDtls[] searchByChangeSet(final Long changeSetID) {
    final ChangeSetKey key = new ChangeSetKey();
    key.changeSetID = changeSetID;
    try {
      return getWrappedEntity().searchByChangeSet(key).dtls.items();
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Variant that hands the ReadmultiOperation to the entity in place of returning an array.
   */
  public void searchByChangeSet(final ReadmultiOperation<ChangeSetTransportHistoryDtls> rmop,
      final Long changeSetID) {
    final ChangeSetKey key = new ChangeSetKey();
    key.changeSetID = changeSetID;
    try {
      getWrappedEntity().searchByChangeSet(key,rmop);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
