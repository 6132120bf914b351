/*
 * Declares the data-access contract for target-system service records. insert and modify are
 * declared, remove is not. A record is read through four overloads by TargetSystemServiceKey, and
 * as a single row by NameSystemIDAndStatusKey. searchBySystemID lists the services for a
 * TargetSystemIDKey, and searchTargetSystemsByName takes a NameAndStatusKey. Both searches come in
 * a list form and a ReadmultiOperation form.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.NameAndStatusKey;
import norvora.ctm.sl.entity.struct.NameSystemIDAndStatusKey;
import norvora.ctm.sl.entity.struct.SystemDetails;
import norvora.ctm.sl.entity.struct.SystemDetailsList;
import norvora.ctm.sl.entity.struct.TargetSystemIDKey;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtlsList;
import norvora.ctm.sl.entity.struct.TargetSystemServiceKey;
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
public interface TargetSystemService {

  void insert(TargetSystemServiceDtls dtls)
    throws AppException, InformationalException;

  /**
   * The key names the row, and the TargetSystemServiceDtls holds the values to write.
   */
  void modify(TargetSystemServiceKey key, TargetSystemServiceDtls dtls)
    throws AppException, InformationalException;

  TargetSystemServiceDtls read(TargetSystemServiceKey key)
    throws AppException, InformationalException;

  TargetSystemServiceDtls read(TargetSystemServiceKey key, boolean withLock)
    throws AppException, InformationalException;

  TargetSystemServiceDtls read(NotFoundIndicator nfInd,
    TargetSystemServiceKey key)
    throws AppException, InformationalException;

  TargetSystemServiceDtls read(NotFoundIndicator nfInd,
    TargetSystemServiceKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * Returns all TargetSystemServiceDtls rows for one TargetSystemIDKey; the next overload passes
   * them to oper instead.
   */
  TargetSystemServiceDtlsList searchBySystemID(TargetSystemIDKey key)
    throws AppException, InformationalException;

  void searchBySystemID(TargetSystemIDKey key,
    ReadmultiOperation<TargetSystemServiceDtls> oper)
    throws AppException, InformationalException;

  /**
   * Returns one TargetSystemServiceDtls, so a NameSystemIDAndStatusKey yields at most one row;
   * three more overloads add a NotFoundIndicator and a withLock flag.
   */
  TargetSystemServiceDtls readByNameSystemIDAndStatus(
    NameSystemIDAndStatusKey key)
    throws AppException, InformationalException;

  TargetSystemServiceDtls readByNameSystemIDAndStatus(
    NameSystemIDAndStatusKey key, boolean withLock)
    throws AppException, InformationalException;

  TargetSystemServiceDtls readByNameSystemIDAndStatus(NotFoundIndicator nfInd,
    NameSystemIDAndStatusKey key)
    throws AppException, InformationalException;

  TargetSystemServiceDtls readByNameSystemIDAndStatus(NotFoundIndicator nfInd,
    NameSystemIDAndStatusKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * The only search here whose rows are not TargetSystemServiceDtls: it yields SystemDetails, and
   * its callback overload is typed ReadmultiOperation<SystemDetails> to match.
   */
  SystemDetailsList searchTargetSystemsByName(NameAndStatusKey key)
    throws AppException, InformationalException;

  void searchTargetSystemsByName(NameAndStatusKey key,
    ReadmultiOperation<SystemDetails> oper)
    throws AppException, InformationalException;

}
