/*
 * Declares an insert-and-read contract for released-change-set records. Each record can be read by
 * its own ReleasedChangeSetKey or by a ChangeSetKey, and both lookups return a single
 * ReleasedChangeSetDtls, never a list. No search, modify or remove is declared, and unlike most
 * entities here nothing takes a ReadmultiOperation.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.ReleasedChangeSetDtls;
import norvora.ctm.sl.entity.struct.ReleasedChangeSetKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.NotFoundIndicator;

@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.ENTITY)
public interface ReleasedChangeSet {

  void insert(ReleasedChangeSetDtls dtls)
    throws AppException, InformationalException;

  ReleasedChangeSetDtls read(ReleasedChangeSetKey key)
    throws AppException, InformationalException;

  ReleasedChangeSetDtls read(ReleasedChangeSetKey key, boolean withLock)
    throws AppException, InformationalException;

  ReleasedChangeSetDtls read(NotFoundIndicator nfInd,
    ReleasedChangeSetKey key)
    throws AppException, InformationalException;

  ReleasedChangeSetDtls read(NotFoundIndicator nfInd,
    ReleasedChangeSetKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * Reading by ChangeSetKey returns one record, so through this call each change set maps to at
   * most one released record; the three overloads after it add a NotFoundIndicator, a withLock
   * flag, or both.
   */
  ReleasedChangeSetDtls readByChangeSet(ChangeSetKey key)
    throws AppException, InformationalException;

  ReleasedChangeSetDtls readByChangeSet(ChangeSetKey key, boolean withLock)
    throws AppException, InformationalException;

  ReleasedChangeSetDtls readByChangeSet(NotFoundIndicator nfInd,
    ChangeSetKey key)
    throws AppException, InformationalException;

  ReleasedChangeSetDtls readByChangeSet(NotFoundIndicator nfInd,
    ChangeSetKey key, boolean withLock)
    throws AppException, InformationalException;

}
