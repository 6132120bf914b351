/*
 * Declares the data-access contract for target-system records: insert and modify are declared,
 * remove is not. A record is read by TargetSystemKey, by TargetSystemName or by
 * SystemNameAndStatusKey, and each lookup returns one TargetSystemDtls in four overloads. readAll
 * returns every record as a TargetSystemDtlsList or passes each one through a ReadmultiOperation.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.SystemNameAndStatusKey;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.ctm.sl.entity.struct.TargetSystemDtlsList;
import norvora.ctm.sl.entity.struct.TargetSystemKey;
import norvora.ctm.sl.entity.struct.TargetSystemName;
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
public interface TargetSystem {

  void insert(TargetSystemDtls dtls)
    throws AppException, InformationalException;

  /**
   * The key picks the row to change, and dtls carries the values to write.
   */
  void modify(TargetSystemKey key, TargetSystemDtls dtls)
    throws AppException, InformationalException;

  TargetSystemDtls read(TargetSystemKey key)
    throws AppException, InformationalException;

  TargetSystemDtls read(TargetSystemKey key, boolean withLock)
    throws AppException, InformationalException;

  TargetSystemDtls read(NotFoundIndicator nfInd,
    TargetSystemKey key)
    throws AppException, InformationalException;

  TargetSystemDtls read(NotFoundIndicator nfInd,
    TargetSystemKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * readAll takes no argument; its callback overload passes each TargetSystemDtls to oper rather
   * than returning a TargetSystemDtlsList.
   */
  TargetSystemDtlsList readAll()
    throws AppException, InformationalException;

  void readAll(ReadmultiOperation<TargetSystemDtls> oper)
    throws AppException, InformationalException;

  /**
   * Single-row lookup by TargetSystemName; as with read, the overloads add a leading
   * NotFoundIndicator and a trailing withLock flag.
   */
  TargetSystemDtls readByTargetSystemName(TargetSystemName key)
    throws AppException, InformationalException;

  TargetSystemDtls readByTargetSystemName(TargetSystemName key,
    boolean withLock)
    throws AppException, InformationalException;

  TargetSystemDtls readByTargetSystemName(NotFoundIndicator nfInd,
    TargetSystemName key)
    throws AppException, InformationalException;

  TargetSystemDtls readByTargetSystemName(NotFoundIndicator nfInd,
    TargetSystemName key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * Also returns a single TargetSystemDtls, here for a SystemNameAndStatusKey, giving a third
   * single-row path beside read and readByTargetSystemName, again in four overloads.
   */
  TargetSystemDtls readBySystemNameAndStatus(SystemNameAndStatusKey key)
    throws AppException, InformationalException;

  TargetSystemDtls readBySystemNameAndStatus(SystemNameAndStatusKey key,
    boolean withLock)
    throws AppException, InformationalException;

  TargetSystemDtls readBySystemNameAndStatus(NotFoundIndicator nfInd,
    SystemNameAndStatusKey key)
    throws AppException, InformationalException;

  TargetSystemDtls readBySystemNameAndStatus(NotFoundIndicator nfInd,
    SystemNameAndStatusKey key, boolean withLock)
    throws AppException, InformationalException;

}
