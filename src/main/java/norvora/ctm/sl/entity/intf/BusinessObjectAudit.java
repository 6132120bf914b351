/*
 * Declares the data-access contract for business-object audit rows. Callers add a row with insert,
 * fetch one by BusinessObjectAuditKey through four read overloads, and look rows up by
 * business-object link, by action or by user. No modify or remove is declared, so through this
 * interface rows are only added and read. Each lookup has two forms: one returns a
 * BusinessObjectAuditDtlsList, and one hands rows to a ReadmultiOperation and returns nothing.
 * Every method can throw AppException or InformationalException.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.BusinessObjectAuditAction;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditDtls;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditDtlsList;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditKey;
import norvora.ctm.sl.entity.struct.BusinessObjectAuditUserName;
import norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkKey;
import norvora.util.dataaccess.ReadmultiOperation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * Marked INTERNAL and ENTITY, as is every entity interface here except WMCTMInstanceData.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface BusinessObjectAudit {

  void insert(BusinessObjectAuditDtls dtls)
    throws AppException, InformationalException;

  /**
   * The four read overloads take the same key and differ only in an optional leading
   * NotFoundIndicator and a trailing withLock flag, one overload for each combination.
   */
  BusinessObjectAuditDtls read(BusinessObjectAuditKey key)
    throws AppException, InformationalException;

  BusinessObjectAuditDtls read(BusinessObjectAuditKey key, boolean withLock)
    throws AppException, InformationalException;

  BusinessObjectAuditDtls read(NotFoundIndicator nfInd,
    BusinessObjectAuditKey key)
    throws AppException, InformationalException;

  BusinessObjectAuditDtls read(NotFoundIndicator nfInd,
    BusinessObjectAuditKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * Keyed by ChangeSetBusinessObjectLinkKey, the same type that identifies a
   * ChangeSetBusinessObjectLink row, so a caller holding a link's key can list the audit rows for
   * it.
   */
  BusinessObjectAuditDtlsList searchByBusinessObject(ChangeSetBusinessObjectLinkKey key)
    throws AppException, InformationalException;

  /**
   * Callback form: matching rows go to oper as BusinessObjectAuditDtls values instead of being
   * gathered into a list.
   */
  void searchByBusinessObject(ChangeSetBusinessObjectLinkKey key,
    ReadmultiOperation<BusinessObjectAuditDtls> oper)
    throws AppException, InformationalException;

  BusinessObjectAuditDtlsList searchByAction(BusinessObjectAuditAction key)
    throws AppException, InformationalException;

  void searchByAction(BusinessObjectAuditAction key,
    ReadmultiOperation<BusinessObjectAuditDtls> oper)
    throws AppException, InformationalException;

  BusinessObjectAuditDtlsList searchByUser(BusinessObjectAuditUserName key)
    throws AppException, InformationalException;

  void searchByUser(BusinessObjectAuditUserName key,
    ReadmultiOperation<BusinessObjectAuditDtls> oper)
    throws AppException, InformationalException;

}
