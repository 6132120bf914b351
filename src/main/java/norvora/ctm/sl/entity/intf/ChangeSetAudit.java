/*
 * Declares the data-access contract for change-set audit rows, shaped like BusinessObjectAudit.
 * Callers use insert to add rows and four read overloads to fetch them by ChangeSetAuditKey. Three
 * lookups, by change set, by action and by user, each come in a list form and a ReadmultiOperation
 * form. No modify or remove is declared.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.ChangeSetAuditAction;
import norvora.ctm.sl.entity.struct.ChangeSetAuditDtls;
import norvora.ctm.sl.entity.struct.ChangeSetAuditDtlsList;
import norvora.ctm.sl.entity.struct.ChangeSetAuditKey;
import norvora.ctm.sl.entity.struct.ChangeSetAuditUserName;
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
public interface ChangeSetAudit {

  void insert(ChangeSetAuditDtls dtls)
    throws AppException, InformationalException;

  /**
   * Key-based read; the overloads after it add a NotFoundIndicator and a withLock flag in each
   * combination.
   */
  ChangeSetAuditDtls read(ChangeSetAuditKey key)
    throws AppException, InformationalException;

  ChangeSetAuditDtls read(ChangeSetAuditKey key, boolean withLock)
    throws AppException, InformationalException;

  ChangeSetAuditDtls read(NotFoundIndicator nfInd,
    ChangeSetAuditKey key)
    throws AppException, InformationalException;

  ChangeSetAuditDtls read(NotFoundIndicator nfInd,
    ChangeSetAuditKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * Unlike BusinessObjectAudit, which searches by a link key, this search takes the ChangeSetKey
   * itself.
   */
  ChangeSetAuditDtlsList searchByChangeSet(ChangeSetKey key)
    throws AppException, InformationalException;

  void searchByChangeSet(ChangeSetKey key,
    ReadmultiOperation<ChangeSetAuditDtls> oper)
    throws AppException, InformationalException;

  /**
   * ChangeSetAuditAction and ChangeSetAuditUserName are separate key types from their
   * BusinessObjectAudit counterparts, so a search argument built for one audit interface cannot be
   * passed to the other.
   */
  ChangeSetAuditDtlsList searchByAction(ChangeSetAuditAction key)
    throws AppException, InformationalException;

  void searchByAction(ChangeSetAuditAction key,
    ReadmultiOperation<ChangeSetAuditDtls> oper)
    throws AppException, InformationalException;

  ChangeSetAuditDtlsList searchByUser(ChangeSetAuditUserName key)
    throws AppException, InformationalException;

  void searchByUser(ChangeSetAuditUserName key,
    ReadmultiOperation<ChangeSetAuditDtls> oper)
    throws AppException, InformationalException;

}
