package norvora.ctm.sl.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;
import norvora.util.type.FacadeMethod;

/**
 * Interface to perform post commit actions as a result of CTM publish
 * event.
 *
 */
@BizInterface(BizInterfaceType.PROCESS)
public interface PostCommitActionManager {

  /**
   * Manages the post commit actions on all modules external to CTM.
   *
   * @param userTransactionID
   *          The id of the user transaction.
   * @param instanceDataID
   *          The id of the CTM instance data for which BOM action is
   *          performed.
   * @param notifyFlag
   *          Notification Flag
   * @throws AppException
   *           Generic Exception Signature
   * @throws InformationalException
   *           Generic Exception signature.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  @FacadeMethod(
    audit = false,
    bizDate = "",
    tx = true)
  public void performPostCommitAction(long userTransactionID,
    long instanceDataID, boolean notifyFlag) throws AppException,
      InformationalException;
}
