/*
 * Connects the EntityAdapter contract to the ChangeSet entity and covers read, insert, modify and
 * remove, plus lookup by name, reading every record, and a search by released status. Each method
 * copies its Long ID or search string into the key struct the entity expects and calls the lazily
 * created entity. It rethrows AppRuntimeException unchanged and wraps any other exception in one.
 * The optimistic-lock update writes the caller's version number into the details and then runs the
 * same modify as the unlocked path.
 */
package norvora.ctm.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.fact.ChangeSetFactory;
import norvora.ctm.sl.entity.intf.ChangeSet;
import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.ChangeSetName;
import norvora.ctm.sl.entity.struct.StatusKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

/**
 * Entity adapter for ChangeSet.
 */
@Singleton
public final class ChangeSetAdapter implements EntityAdapter<Long, ChangeSetDtls> {
  /**
   * These are the maximum lengths declared for the change set's string fields.
   */
  public static final int kMaxLength_changeSetName = 60;
  public static final int kMaxLength_createdBy = 64;
  public static final int kMaxLength_releasedBy = 64;
  public static final int kMaxLength_deletedBy = 64;
  public static final int kMaxLength_status = 10;
  public static final int kMaxLength_associatedWith = 60;
  public static final int kMaxLength_comments = 300;
  public static final int kMaxLength_systemSource = 10;
  public static final int kMaxLength_remoteSystemName = 100;
  public static final int kMaxLength_remoteSystemURL = 80;
  /**
   * getWrappedEntity fills this on first use, and all methods share it afterwards.
   */
  private ChangeSet _wrappedEntity;

  /**
   * Calls the factory only while the field is null, so it creates at most one entity per adapter
   * under single-threaded use.
   */
  private ChangeSet getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = ChangeSetFactory.newInstance();
    }
    return _wrappedEntity;
  }

  /**
   * Reads versionNo directly from the details; modifyWithOptimisticLock writes the same field.
   */
  @Override
  public int getVersionNo(ChangeSetDtls changeSetDtls) {
    return changeSetDtls.versionNo;
  }

  @Override
  public Class<ChangeSetDtls> getDtlsClass() {
    return ChangeSetDtls.class;
  }

  @Override
  public Long getKey(ChangeSetDtls changeSetDtls) {
    return changeSetDtls.changeSetID;
  }

  @Override
  public ChangeSetDtls newDetails() {
    return new ChangeSetDtls();
  }

  @Override
  public ChangeSetDtls read(Long key, boolean forUpdate) {
    ChangeSetKey adaptedKey = new ChangeSetKey();
    adaptedKey.changeSetID = key;
    try {
      return getWrappedEntity().read(adaptedKey, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(ChangeSetDtls changeSetDtls) {
    try {
      getWrappedEntity().insert(changeSetDtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The modify is keyed by the changeSetID inside the details, so the details must carry the ID of
   * the record to change. The whole details object supplies the new values.
   */
  @Override
  public void modifyNoLock(ChangeSetDtls changeSetDtls) {
    ChangeSetKey adaptedKey = new ChangeSetKey();
    adaptedKey.changeSetID = changeSetDtls.changeSetID;
    try {
      getWrappedEntity().modify(adaptedKey, changeSetDtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Overwrites the details' versionNo with the argument and delegates to modifyNoLock. For
   * example, details holding 3, called with 5, reach the entity's modify carrying 5. The caller's
   * object is changed in place.
   */
  @Override
  public void modifyWithOptimisticLock(ChangeSetDtls changeSetDtls, int versionNo) {
    changeSetDtls.versionNo = versionNo;
    modifyNoLock(changeSetDtls);
  }

  /**
   * Builds a ChangeSetKey from the ID and asks the entity to remove that record.
   */
  @Override
  public void remove(Long key) {
    ChangeSetKey adaptedKey = new ChangeSetKey();
    adaptedKey.changeSetID = key;
    try {
      getWrappedEntity().remove(adaptedKey);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Looks up a single change set by name. The entity records a miss in the NotFoundIndicator,
   * which is checked only after the call returns.
   */
  public ChangeSetDtls readByName(final String changeSetName)
      throws MultipleRecordException {
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    ChangeSetName adaptedKey = new ChangeSetName();
    adaptedKey.changeSetName = changeSetName;
    ChangeSetDtls retnVal;
    try {
      retnVal = getWrappedEntity().readByName(notFoundIndicator, adaptedKey);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    // When the indicator reports not found, this returns null instead of the object the entity
    // returned.
    return notFoundIndicator.isNotFound() ? null : retnVal;
  }

  /**
   * Returns every change set as one array, taken from the items of the entity's readAll list.
   */
  public ChangeSetDtls[] readAll() {
    try {
      return getWrappedEntity().readAll().dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form of readAll, in which records are handed to rmOp rather than collected here.
   */
  public void readAll(ReadmultiOperation<ChangeSetDtls> rmOp) {
    try {
      getWrappedEntity().readAll(rmOp);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Filters change sets by the status string, which is wrapped in a StatusKey.
   */
  public ChangeSetDtls[] searchByReleasedStatus(final String status) {
    StatusKey adaptedKey = new StatusKey();
    adaptedKey.status = status;
    try {
      return getWrappedEntity().searchByReleasedStatus(adaptedKey).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Callback form of searchByReleasedStatus, with the same key and exception handling.
   */
  public void searchByReleasedStatus(ReadmultiOperation<ChangeSetDtls> rmOp,
      final String status) {
    StatusKey adaptedKey = new StatusKey();
    adaptedKey.status = status;
    try {
      getWrappedEntity().searchByReleasedStatus(adaptedKey, rmOp);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }
}
