/*
 * Declares an insert-and-read contract for change-set transport history rows, shaped like
 * ChangeSetApplyHistory. insert adds a row, and four read overloads fetch one by
 * ChangeSetTransportHistoryKey. searchByChangeSet lists the rows for a ChangeSetKey either as a
 * list or through a ReadmultiOperation. No modify or remove is declared.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryDtls;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryDtlsList;
import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryKey;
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
public interface ChangeSetTransportHistory {

  void insert(ChangeSetTransportHistoryDtls dtls)
    throws AppException, InformationalException;

  /**
   * The overloads with a NotFoundIndicator take it first and the key second; those with withLock
   * take the flag last.
   */
  ChangeSetTransportHistoryDtls read(ChangeSetTransportHistoryKey key)
    throws AppException, InformationalException;

  ChangeSetTransportHistoryDtls read(ChangeSetTransportHistoryKey key,
    boolean withLock)
    throws AppException, InformationalException;

  ChangeSetTransportHistoryDtls read(NotFoundIndicator nfInd,
    ChangeSetTransportHistoryKey key)
    throws AppException, InformationalException;

  ChangeSetTransportHistoryDtls read(NotFoundIndicator nfInd,
    ChangeSetTransportHistoryKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * The list form returns ChangeSetTransportHistoryDtlsList; the void form below passes each row
   * to oper instead.
   */
  ChangeSetTransportHistoryDtlsList searchByChangeSet(
    ChangeSetKey key)
    throws AppException, InformationalException;

  void searchByChangeSet(ChangeSetKey key,
    ReadmultiOperation<ChangeSetTransportHistoryDtls> oper)
    throws AppException, InformationalException;

}
