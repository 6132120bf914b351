/*
 * Declares a read-and-insert contract for WMCTMInstanceData records keyed by WMCTMInstanceDataKey,
 * with no search, modify or remove.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.WMCTMInstanceDataDtls;
import norvora.ctm.sl.entity.struct.WMCTMInstanceDataKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

/**
 * The only one of these entity interfaces marked RESTRICTED rather than INTERNAL.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@BizInterface(BizInterfaceType.ENTITY)
public interface WMCTMInstanceData {

  /**
   * The four read overloads come before insert; each can add a leading NotFoundIndicator and a
   * trailing withLock flag.
   */
  WMCTMInstanceDataDtls read(WMCTMInstanceDataKey key)
    throws AppException, InformationalException;

  WMCTMInstanceDataDtls read(WMCTMInstanceDataKey key, boolean withLock)
    throws AppException, InformationalException;

  WMCTMInstanceDataDtls read(NotFoundIndicator nfInd,
    WMCTMInstanceDataKey key)
    throws AppException, InformationalException;

  WMCTMInstanceDataDtls read(NotFoundIndicator nfInd,
    WMCTMInstanceDataKey key, boolean withLock)
    throws AppException, InformationalException;

  void insert(WMCTMInstanceDataDtls dtls)
    throws AppException, InformationalException;

}
