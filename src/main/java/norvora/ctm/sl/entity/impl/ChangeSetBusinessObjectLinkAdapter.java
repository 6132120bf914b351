/*
 * Lets generic persistence code, which works through EntityAdapter keyed by a Long ID, read,
 * insert and remove change set to business object link records, and adds lookups by change set and
 * by business object identifier. Each data method builds the key struct the wrapped entity expects
 * and calls the entity, which is fetched lazily from its factory and then reused. Any exception
 * other than AppRuntimeException is wrapped in AppRuntimeException, so callers only ever see
 * unchecked exceptions. Updates are not supported by this adapter.
 */
package norvora.ctm.sl.entity.impl;

import com.google.inject.Singleton;

import norvora.ctm.sl.entity.fact.ChangeSetBusinessObjectLinkFactory;
import norvora.ctm.sl.entity.intf.ChangeSetBusinessObjectLink;
import norvora.ctm.sl.entity.struct.BusinessObjectIdentifierKey;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDetails;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDtls;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkKey;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.type.NotFoundIndicator;

@Singleton
public final class ChangeSetBusinessObjectLinkAdapter implements EntityAdapter<Long, ChangeSetBusinessObjectLinkDtls> {

  /**
   * Maximum lengths of the string columns of a link record, published for callers that validate
   * input; nothing in this class checks them.
   */
  public static final int kMaxLength_action = 10;
  public static final int kMaxLength_addedBy = 64;
  public static final int kMaxLength_businessObjectIdentifier = 200;
  /**
   * Holds the entity once the first data call has created it; every later call on this singleton
   * reuses the same instance.
   */
  private ChangeSetBusinessObjectLink _wrappedEntity;

  /**
   * The factory is called only on the first data call, so constructing the adapter does no factory
   * work.
   */
  private ChangeSetBusinessObjectLink getWrappedEntity() {
    if (_wrappedEntity == null ) {
      _wrappedEntity = ChangeSetBusinessObjectLinkFactory.newInstance();
    }
    return _wrappedEntity;
  }

  @Override
  public int getVersionNo(final ChangeSetBusinessObjectLinkDtls dtls) {
    // Version number that generic optimistic-locking code reads from the details.
    return dtls.versionNo;
  }

  @Override
  public Class<ChangeSetBusinessObjectLinkDtls> getDtlsClass() {
    return ChangeSetBusinessObjectLinkDtls.class;
  }

  @Override
  public Long getKey(final ChangeSetBusinessObjectLinkDtls dtls) {
    // The link ID is the primary key, the same value read and remove put into
    // ChangeSetBusinessObjectLinkKey.
    return dtls.changeSetBusinessObjectLinkID;
  }

  @Override
  public ChangeSetBusinessObjectLinkDtls newDetails(){
    return new ChangeSetBusinessObjectLinkDtls();
  }

  @Override
  public ChangeSetBusinessObjectLinkDtls read(final Long id, boolean forUpdate) {
    final ChangeSetBusinessObjectLinkKey key = new ChangeSetBusinessObjectLinkKey();
    key.changeSetBusinessObjectLinkID = id;
    try {
      // forUpdate is passed through unchanged, so this adapter adds no locking of its own.
      return getWrappedEntity().read(key, forUpdate);
    } catch (AppRuntimeException aex) {
      // AppRuntimeException is rethrown as it is so it is not wrapped twice; any other exception,
      // checked ones included, is wrapped below.
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void insert(final ChangeSetBusinessObjectLinkDtls dtls) {
    try {
      getWrappedEntity().insert(dtls);
    }  catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  @Override
  public void modifyNoLock(final ChangeSetBusinessObjectLinkDtls dtls) {
    // Updating a link through this adapter always throws UnimplementedException.
    throw new UnimplementedException();
  }

  @Override
  public void modifyWithOptimisticLock(final ChangeSetBusinessObjectLinkDtls dtls, final int versionNo) {
    dtls.versionNo = versionNo;
    modifyNoLock(dtls);
  }

  @Override
  public void remove(final Long id) {
    final ChangeSetBusinessObjectLinkKey key = new ChangeSetBusinessObjectLinkKey();
    key.changeSetBusinessObjectLinkID = id;
    try {
      getWrappedEntity().remove(key);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Returns the one link for a change set and business object identifier pair, or null when no
   * such link exists.
   */
  public ChangeSetBusinessObjectLinkDtls readByChangeSetIDAndBusinessObjectID(
    final Long changeSetID, final String businessObjectIdentifier) throws MultipleRecordException {

    // The entity marks this indicator when no row matches, and the method's result depends on the
    // indicator rather than on the returned object.
    final NotFoundIndicator notFoundIndicator = new NotFoundIndicator();
    final ChangeSetBusinessObjectLinkDetails key = new ChangeSetBusinessObjectLinkDetails();
    key.changeSetID = changeSetID;
    key.businessObjectIdentifier = businessObjectIdentifier;
    ChangeSetBusinessObjectLinkDtls dtls = null;
    try {
      dtls = getWrappedEntity().readByChangeSetIDAndBusinessObjectID(notFoundIndicator, key);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
    // When the indicator reports not found, null is returned even if the entity handed back a
    // non-null details object; otherwise that object is returned.
    return notFoundIndicator.isNotFound() ? null : dtls;
  }

  public ChangeSetBusinessObjectLinkDtls[] searchByChangeSet(final Long changeSetID) {
    final ChangeSetKey key = new ChangeSetKey();
    key.changeSetID = changeSetID;
    try {
      // The entity returns a list wrapper, and items() turns its dtls list into the array this
      // method returns.
      return getWrappedEntity().searchByChangeSet(key).dtls.items();
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Passes the ReadmultiOperation to the entity's search in place of building an array; what
   * happens to each matching row is decided by rmop.
   */
  public void searchByChangeSet(final ReadmultiOperation<ChangeSetBusinessObjectLinkDtls> rmop,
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

  /**
   * Finds links for one business object identifier across all change sets.
   */
  public ChangeSetBusinessObjectLinkDtls[] searchByBusinessObjectID(final String businessObjectIdentifier) {
    final BusinessObjectIdentifierKey key = new BusinessObjectIdentifierKey();
    key.businessObjectIdentifier = businessObjectIdentifier;
    try {
      return getWrappedEntity().searchByBusinessObjectID(key).dtls.items();
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Same search as the array form, but rows go to the given ReadmultiOperation.
   */
  public void searchByBusinessObjectID(final ReadmultiOperation<ChangeSetBusinessObjectLinkDtls> rmop,
      final String businessObjectIdentifier) {
    final BusinessObjectIdentifierKey key = new BusinessObjectIdentifierKey();
    key.businessObjectIdentifier = businessObjectIdentifier;
    try {
      getWrappedEntity().searchByBusinessObjectID(key,rmop);
    } catch (AppRuntimeException aex) {
      throw aex;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

}
