/*
 * Connects the EntityAdapter contract to the ChangeSetApplyHistory entity, whose records are
 * identified by a Long ID. Among the lifecycle methods, only read and insert call the entity. A
 * search by change set ID returns the history rows either as an array or through a
 * ReadmultiOperation. Each entity call follows the same pattern: build the key struct, make the
 * call, rethrow AppRuntimeException unchanged, and wrap any other exception in one.
 */
package norvora.ctm.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.fact.ChangeSetApplyHistoryFactory;
import norvora.ctm.sl.entity.intf.ChangeSetApplyHistory;
import norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls;
import norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryKey;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter for ChangeSetApplyHistory.
 */
@Singleton
public final class ChangeSetApplyHistoryAdapter implements EntityAdapter<Long, ChangeSetApplyHistoryDtls> {
  /**
   * These are the maximum lengths declared for the appliedBy and remoteSystemName strings.
   */
  public static final int kMaxLength_appliedBy = 64;
  public static final int kMaxLength_remoteSystemName = 100;
  /**
   * getWrappedEntity sets this on first use, and later calls reuse the same entity.
   */
  private ChangeSetApplyHistory _wrappedEntity;

  private ChangeSetApplyHistory getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = ChangeSetApplyHistoryFactory.newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(ChangeSetApplyHistoryDtls changeSetApplyHistoryDtls) {
    throw new UnimplementedException();
  }

  @Override
  public Class<ChangeSetApplyHistoryDtls> getDtlsClass() {
    return ChangeSetApplyHistoryDtls.class;
  }

  @Override
  public Long getKey(ChangeSetApplyHistoryDtls changeSetApplyHistoryDtls) {
    return changeSetApplyHistoryDtls.changeSetApplyHistoryID;
  }

  @Override
  public ChangeSetApplyHistoryDtls newDetails() {
    return new ChangeSetApplyHistoryDtls();
  }

  /**
   * Wraps the ID in a ChangeSetApplyHistoryKey and passes forUpdate straight through to the
   * entity.
   */
  @Override
  public ChangeSetApplyHistoryDtls read(Long key, boolean forUpdate) {
    ChangeSetApplyHistoryKey adaptedKey = new ChangeSetApplyHistoryKey();
    adaptedKey.changeSetApplyHistoryID = key;
    try {
      return getWrappedEntity().read(adaptedKey, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The caller's details object goes to the entity as is.
   */
  @Override
  public void insert(ChangeSetApplyHistoryDtls changeSetApplyHistoryDtls) {
    try {
      getWrappedEntity().insert(changeSetApplyHistoryDtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(ChangeSetApplyHistoryDtls changeSetApplyHistoryDtls) {
    throw new UnimplementedException();
  }

  @Override
  public void modifyWithOptimisticLock(ChangeSetApplyHistoryDtls changeSetApplyHistoryDtls,
      int versionNo) {
    throw new UnimplementedException();
  }

  @Override
  public void remove(Long key) {
    throw new UnimplementedException();
  }

  /**
   * Finds history rows by the owning change set, using a ChangeSetKey rather than the history's
   * own key type. It returns the items of the list the entity produces.
   */
  public ChangeSetApplyHistoryDtls[] searchByChangeSet(
      final Long changeSetID) {
    ChangeSetKey adaptedKey = new ChangeSetKey();
    adaptedKey.changeSetID = changeSetID;
    try {
      return getWrappedEntity().searchByChangeSet(adaptedKey).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form of searchByChangeSet: rows go to rmOp, and nothing is returned.
   */
  public void searchByChangeSet(
      ReadmultiOperation<ChangeSetApplyHistoryDtls> rmOp,
      final Long changeSetID) {
    ChangeSetKey adaptedKey = new ChangeSetKey();
    adaptedKey.changeSetID = changeSetID;
    try {
      getWrappedEntity().searchByChangeSet(adaptedKey, rmOp);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }
}
