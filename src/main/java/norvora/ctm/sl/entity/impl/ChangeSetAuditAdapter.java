/*
 * Connects the EntityAdapter contract to the ChangeSetAudit entity, whose records are identified
 * by a Long ID. Among the lifecycle methods, only read and insert call the entity. Three searches,
 * by change set ID, by action and by user, each come in an array form and in a form that passes a
 * ReadmultiOperation to the entity. Every entity call copies its argument into the key struct the
 * entity expects and rethrows AppRuntimeException unchanged. Any other exception is wrapped in an
 * AppRuntimeException.
 */
package norvora.ctm.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.fact.ChangeSetAuditFactory;
import norvora.ctm.sl.entity.intf.ChangeSetAudit;
import norvora.ctm.sl.entity.struct.ChangeSetAuditAction;
import norvora.ctm.sl.entity.struct.ChangeSetAuditDtls;
import norvora.ctm.sl.entity.struct.ChangeSetAuditKey;
import norvora.ctm.sl.entity.struct.ChangeSetAuditUserName;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter for ChangeSetAudit.
 */
@Singleton
public final class ChangeSetAuditAdapter implements EntityAdapter<Long, ChangeSetAuditDtls> {
  /**
   * These are the maximum lengths declared for the audit's systemSource, action and actionBy
   * strings.
   */
  public static final int kMaxLength_systemSource = 10;
  public static final int kMaxLength_action = 10;
  public static final int kMaxLength_actionBy = 64;
  /**
   * getWrappedEntity creates this on first use, and every later call shares it.
   */
  private ChangeSetAudit _wrappedEntity;

  private ChangeSetAudit getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = ChangeSetAuditFactory.newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(ChangeSetAuditDtls changeSetAuditDtls) {
    throw new UnimplementedException();
  }

  @Override
  public Class<ChangeSetAuditDtls> getDtlsClass() {
    return ChangeSetAuditDtls.class;
  }

  @Override
  public Long getKey(ChangeSetAuditDtls changeSetAuditDtls) {
    return changeSetAuditDtls.changeSetAuditID;
  }

  @Override
  public ChangeSetAuditDtls newDetails() {
    return new ChangeSetAuditDtls();
  }

  /**
   * Wraps the ID in a ChangeSetAuditKey and passes forUpdate through, leaving any locking to the
   * entity.
   */
  @Override
  public ChangeSetAuditDtls read(Long key, boolean forUpdate) {
    ChangeSetAuditKey adaptedKey = new ChangeSetAuditKey();
    adaptedKey.changeSetAuditID = key;
    try {
      return getWrappedEntity().read(adaptedKey, forUpdate);
    } catch (AppRuntimeException e) {
      // Rethrown unchanged so the catch below does not wrap it a second time.
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Hands the caller's details to the entity unchanged, with the same exception conversion as
   * read.
   */
  @Override
  public void insert(ChangeSetAuditDtls changeSetAuditDtls) {
    try {
      getWrappedEntity().insert(changeSetAuditDtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(ChangeSetAuditDtls changeSetAuditDtls) {
    throw new UnimplementedException();
  }

  @Override
  public void modifyWithOptimisticLock(ChangeSetAuditDtls changeSetAuditDtls,
      int versionNo) {
    throw new UnimplementedException();
  }

  @Override
  public void remove(Long key) {
    throw new UnimplementedException();
  }

  /**
   * Finds audit rows for one change set through a ChangeSetKey. It returns every match in one
   * array, built from the items of the entity's result list.
   */
  public ChangeSetAuditDtls[] searchByChangeSet(final Long changeSetID) {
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
   * Callback form of searchByChangeSet: matches reach the caller only through rmOp.
   */
  public void searchByChangeSet(ReadmultiOperation<ChangeSetAuditDtls> rmOp,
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

  /**
   * Finds audit rows by action string, which is placed unchanged in a ChangeSetAuditAction struct.
   */
  public ChangeSetAuditDtls[] searchByAction(final String action) {
    ChangeSetAuditAction adaptedKey = new ChangeSetAuditAction();
    adaptedKey.action = action;
    try {
      return getWrappedEntity().searchByAction(adaptedKey).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form of searchByAction, with the same key building.
   */
  public void searchByAction(ReadmultiOperation<ChangeSetAuditDtls> rmOp,
      final String action) {
    ChangeSetAuditAction adaptedKey = new ChangeSetAuditAction();
    adaptedKey.action = action;
    try {
      getWrappedEntity().searchByAction(adaptedKey, rmOp);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Finds audit rows by the user name in actionBy, wrapped in a ChangeSetAuditUserName struct.
   */
  public ChangeSetAuditDtls[] searchByUser(final String actionBy) {
    ChangeSetAuditUserName adaptedKey = new ChangeSetAuditUserName();
    adaptedKey.actionBy = actionBy;
    try {
      return getWrappedEntity().searchByUser(adaptedKey).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form of searchByUser, which delivers matches through rmOp.
   */
  public void searchByUser(ReadmultiOperation<ChangeSetAuditDtls> rmOp,
      final String actionBy) {
    ChangeSetAuditUserName adaptedKey = new ChangeSetAuditUserName();
    adaptedKey.actionBy = actionBy;
    try {
      getWrappedEntity().searchByUser(adaptedKey, rmOp);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }
}
