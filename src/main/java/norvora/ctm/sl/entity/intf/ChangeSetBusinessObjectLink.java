/*
 * Declares the data-access contract for rows linking a change set to a business object. Rows are
 * added with insert and removed by ChangeSetBusinessObjectLinkKey, and no modify is declared. A
 * row can be read by its own key or by ChangeSetBusinessObjectLinkDetails, both returning one row.
 * Rows can also be listed by ChangeSetKey or by BusinessObjectIdentifierKey, so links can be
 * walked from either side. The same key type is what BusinessObjectAudit.searchByBusinessObject
 * takes to find audit rows.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.BusinessObjectIdentifierKey;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDetails;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDtls;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDtlsList;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkKey;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface ChangeSetBusinessObjectLink {

  void insert(ChangeSetBusinessObjectLinkDtls dtls)
    throws AppException, InformationalException;

  ChangeSetBusinessObjectLinkDtls read(ChangeSetBusinessObjectLinkKey key)
    throws AppException, InformationalException;

  ChangeSetBusinessObjectLinkDtls read(ChangeSetBusinessObjectLinkKey key,
    boolean withLock)
    throws AppException, InformationalException;

  ChangeSetBusinessObjectLinkDtls read(NotFoundIndicator nfInd,
    ChangeSetBusinessObjectLinkKey key)
    throws AppException, InformationalException;

  ChangeSetBusinessObjectLinkDtls read(NotFoundIndicator nfInd,
    ChangeSetBusinessObjectLinkKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * Returns one ChangeSetBusinessObjectLinkDtls, not a list, so one
   * ChangeSetBusinessObjectLinkDetails value yields at most one row; the next three overloads add
   * a NotFoundIndicator and a withLock flag as read does.
   */
  ChangeSetBusinessObjectLinkDtls readByChangeSetIDAndBusinessObjectID(
    ChangeSetBusinessObjectLinkDetails key)
    throws AppException, InformationalException;

  ChangeSetBusinessObjectLinkDtls readByChangeSetIDAndBusinessObjectID(
    ChangeSetBusinessObjectLinkDetails key, boolean withLock)
    throws AppException, InformationalException;

  ChangeSetBusinessObjectLinkDtls readByChangeSetIDAndBusinessObjectID(
    NotFoundIndicator nfInd,
    ChangeSetBusinessObjectLinkDetails key)
    throws AppException, InformationalException;

  ChangeSetBusinessObjectLinkDtls readByChangeSetIDAndBusinessObjectID(
    NotFoundIndicator nfInd,
    ChangeSetBusinessObjectLinkDetails key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * Lists all link rows for one change set; the following overload hands each row to oper instead.
   */
  ChangeSetBusinessObjectLinkDtlsList searchByChangeSet(
    ChangeSetKey key)
    throws AppException, InformationalException;

  void searchByChangeSet(ChangeSetKey key,
    ReadmultiOperation<ChangeSetBusinessObjectLinkDtls> oper)
    throws AppException, InformationalException;

  /**
   * Removal takes only the row's own key, so a caller holding just a change set or a business
   * object must search first to get each key.
   */
  void remove(ChangeSetBusinessObjectLinkKey key)
    throws AppException, InformationalException;

  /**
   * The reverse lookup: from a BusinessObjectIdentifierKey to every link row that names it, and
   * through those rows to their change sets.
   */
  ChangeSetBusinessObjectLinkDtlsList searchByBusinessObjectID(
    BusinessObjectIdentifierKey key)
    throws AppException, InformationalException;

  void searchByBusinessObjectID(BusinessObjectIdentifierKey key,
    ReadmultiOperation<ChangeSetBusinessObjectLinkDtls> oper)
    throws AppException, InformationalException;

}
