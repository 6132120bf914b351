/*
 * Declares the data-access contract for change-set records, the only entity here with insert,
 * modify and remove all declared. A record is read by ChangeSetKey or by ChangeSetName, and both
 * return one ChangeSetDtls in four overloads. Lists come from readAll and searchByReleasedStatus,
 * each in a list form and a ReadmultiOperation form. ChangeSetKey is also the argument the
 * history, audit, link and released-change-set interfaces search or read by.
 */
package norvora.ctm.sl.entity.intf;

import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.ctm.sl.entity.struct.ChangeSetDtlsList;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.ChangeSetName;
import norvora.ctm.sl.entity.struct.StatusKey;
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
public interface ChangeSet {

  void insert(ChangeSetDtls dtls)
    throws AppException, InformationalException;

  ChangeSetDtls read(ChangeSetKey key)
    throws AppException, InformationalException;

  ChangeSetDtls read(ChangeSetKey key, boolean withLock)
    throws AppException, InformationalException;

  ChangeSetDtls read(NotFoundIndicator nfInd,
    ChangeSetKey key)
    throws AppException, InformationalException;

  ChangeSetDtls read(NotFoundIndicator nfInd,
    ChangeSetKey key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * The key names the row to change, while dtls carries the values to write.
   */
  void modify(ChangeSetKey key, ChangeSetDtls dtls)
    throws AppException, InformationalException;

  void remove(ChangeSetKey key)
    throws AppException, InformationalException;

  /**
   * readAll takes no key or filter; its overload below sends each ChangeSetDtls to oper instead of
   * building a ChangeSetDtlsList.
   */
  ChangeSetDtlsList readAll()
    throws AppException, InformationalException;

  void readAll(ReadmultiOperation<ChangeSetDtls> oper)
    throws AppException, InformationalException;

  /**
   * Returns one ChangeSetDtls for a ChangeSetName, so the return type allows at most one row back;
   * the four overloads mirror those of read.
   */
  ChangeSetDtls readByName(ChangeSetName key)
    throws AppException, InformationalException;

  ChangeSetDtls readByName(ChangeSetName key, boolean withLock)
    throws AppException, InformationalException;

  ChangeSetDtls readByName(NotFoundIndicator nfInd,
    ChangeSetName key)
    throws AppException, InformationalException;

  ChangeSetDtls readByName(NotFoundIndicator nfInd,
    ChangeSetName key, boolean withLock)
    throws AppException, InformationalException;

  /**
   * Filters by a StatusKey; the paired overload passes each match to oper.
   */
  ChangeSetDtlsList searchByReleasedStatus(StatusKey key)
    throws AppException, InformationalException;

  void searchByReleasedStatus(StatusKey key,
    ReadmultiOperation<ChangeSetDtls> oper)
    throws AppException, InformationalException;

}
