/*
 * Declares an insert-and-read contract for change-set apply history rows. Each row is added with
 * insert and fetched by ChangeSetApplyHistoryKey. The rows for one change set are found with
 * searchByChangeSet given its ChangeSetKey. No modify or remove is declared.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls;
import norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtlsList;
import norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryKey;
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
public interface ChangeSetApplyHistory {

  void insert(ChangeSetApplyHistoryDtls dtls)
    throws AppException, InformationalException;

  /**
   * As in the other entities, read has four overloads that add a NotFoundIndicator, a withLock
   * flag, or both.
   */
  ChangeSetApplyHistoryDtls read(ChangeSetApplyHistoryKey key)
    throws AppException, InformationalException;

  ChangeSetApplyHistoryDtls read(ChangeSetApplyHistoryKey key,
    boolean withLock)
    throws AppException, InformationalException;

  ChangeSetApplyHistoryDtls read(NotFoundIndicator nfInd,
    ChangeSetApplyHistoryKey key)
    throws AppException, InformationalException;

  ChangeSetApplyHistoryDtls read(NotFoundIndicator nfInd,
    ChangeSetApplyHistoryKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * Returns every match as a ChangeSetApplyHistoryDtlsList; the overload after it sends each row
   * to a ReadmultiOperation and returns nothing.
   */
  ChangeSetApplyHistoryDtlsList searchByChangeSet(
    ChangeSetKey key)
    throws AppException, InformationalException;

  void searchByChangeSet(ChangeSetKey key,
    ReadmultiOperation<ChangeSetApplyHistoryDtls> oper)
    throws AppException, InformationalException;

}
