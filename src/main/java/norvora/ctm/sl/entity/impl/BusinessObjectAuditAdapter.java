/*
 * Connects the generic EntityAdapter contract, keyed by a Long ID, to the BusinessObjectAudit
 * entity that the factory supplies. Each entity call copies the plain ID or search string into the
 * struct the entity expects, calls the entity, and converts any other failure into an
 * AppRuntimeException. Among the lifecycle operations, only read and insert reach the entity. The
 * searches by business object link, action and user each come in two forms: one returns an array,
 * and the other hands a ReadmultiOperation to the entity.
 */
package norvora.ctm.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.fact.BusinessObjectAuditFactory;
import norvora.ctm.sl.entity.intf.BusinessObjectAudit;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditAction;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditKey;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditUserName;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;

/**
 * Entity adapter for BusinessObjectAudit.
 */
@Singleton
public final class BusinessObjectAuditAdapter implements EntityAdapter<Long, BusinessObjectAuditDtls> {
  /**
   * These are the maximum lengths declared for the action and actionBy strings that the search
   * methods below accept.
   */
  public static final int kMaxLength_action = 10;
  public static final int kMaxLength_actionBy = 64;
  private BusinessObjectAudit _wrappedEntity;

  /**
   * The entity is created lazily, so the factory runs only when the field is still null, not when
   * the adapter is injected.
   */
  private BusinessObjectAudit getWrappedEntity() {
    if (_wrappedEntity == null) {
      _wrappedEntity = BusinessObjectAuditFactory.newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(BusinessObjectAuditDtls businessObjectAuditDtls) {
    throw new UnimplementedException();
  }

  @Override
  public Class<BusinessObjectAuditDtls> getDtlsClass() {
    return BusinessObjectAuditDtls.class;
  }

  @Override
  public Long getKey(BusinessObjectAuditDtls businessObjectAuditDtls) {
    return businessObjectAuditDtls.businessObjectAuditID;
  }

  @Override
  public BusinessObjectAuditDtls newDetails() {
    return new BusinessObjectAuditDtls();
  }

  /**
   * Wraps the ID in a BusinessObjectAuditKey and passes forUpdate through unchanged, so any row
   * locking is left to the entity.
   */
  @Override
  public BusinessObjectAuditDtls read(Long key, boolean forUpdate) {
    BusinessObjectAuditKey adaptedKey = new BusinessObjectAuditKey();
    adaptedKey.businessObjectAuditID = key;
    try {
      return getWrappedEntity().read(adaptedKey, forUpdate);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(BusinessObjectAuditDtls businessObjectAuditDtls) {
    try {
      getWrappedEntity().insert(businessObjectAuditDtls);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(BusinessObjectAuditDtls businessObjectAuditDtls) {
    throw new UnimplementedException();
  }

  @Override
  public void modifyWithOptimisticLock(BusinessObjectAuditDtls businessObjectAuditDtls, int versionNo) {
    throw new UnimplementedException();
  }

  @Override
  public void remove(Long key) {
    throw new UnimplementedException();
  }

  /**
   * This array form builds a ChangeSetBusinessObjectLinkKey from the link ID and returns the items
   * of the list the entity produces, which puts every match in one array.
   */
  public BusinessObjectAuditDtls[] searchByBusinessObject(
      final Long changeSetBusinessObjectLinkID) {
    ChangeSetBusinessObjectLinkKey adaptedKey = new ChangeSetBusinessObjectLinkKey();
    adaptedKey.changeSetBusinessObjectLinkID = changeSetBusinessObjectLinkID;
    try {
      return getWrappedEntity().searchByBusinessObject(adaptedKey).dtls.items();
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * The callback form builds the same key but gives rmOp to the entity and returns nothing, so
   * matches reach the caller only through rmOp.
   */
  public void searchByBusinessObject(ReadmultiOperation<BusinessObjectAuditDtls> rmOp,
      final Long changeSetBusinessObjectLinkID) {
    ChangeSetBusinessObjectLinkKey adaptedKey = new ChangeSetBusinessObjectLinkKey();
    adaptedKey.changeSetBusinessObjectLinkID = changeSetBusinessObjectLinkID;
    try {
      getWrappedEntity().searchByBusinessObject(adaptedKey, rmOp);
    } catch (AppRuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Finds audit rows by the action string, which is placed unchanged in a
   * BusinessObjectAuditAction struct.
   */
  public BusinessObjectAuditDtls[] searchByAction(final String action) {
    BusinessObjectAuditAction adaptedKey = new BusinessObjectAuditAction();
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
   * Callback form of searchByAction, which uses the same key building and exception handling.
   */
  public void searchByAction(ReadmultiOperation<BusinessObjectAuditDtls> rmOp,
      final String action) {
    BusinessObjectAuditAction adaptedKey = new BusinessObjectAuditAction();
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
   * Finds audit rows by the user name held in actionBy, wrapped in a BusinessObjectAuditUserName
   * struct.
   */
  public BusinessObjectAuditDtls[] searchByUser(final String actionBy) {
    BusinessObjectAuditUserName adaptedKey = new BusinessObjectAuditUserName();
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
  public void searchByUser(ReadmultiOperation<BusinessObjectAuditDtls> rmOp,
      final String actionBy) {
    BusinessObjectAuditUserName adaptedKey = new BusinessObjectAuditUserName();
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
