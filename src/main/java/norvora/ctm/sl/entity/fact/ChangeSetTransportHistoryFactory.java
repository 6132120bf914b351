package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.ChangeSetTransportHistory;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity which represents the CHANGESETTRANSPORTHISTORY table
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetTransportHistoryFactory extends ChangeSetTransportHistory {

  /**
   * Constructor for the ChangeSetTransportHistory entity.
   *
   */

  private ChangeSetTransportHistoryFactory() {
  }

  /**
   * Utility method to return a new instance of ChangeSetTransportHistory.
   * 
   * @return The instance requested.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.sl.entity.intf.ChangeSetTransportHistory newInstance() { 
    // An instance already registered for ChangeSetTransportHistory takes precedence. This factory
    // is constructed only when getInstance returns null.
    norvora.ctm.sl.entity.intf.ChangeSetTransportHistory result = (norvora.ctm.sl.entity.intf.ChangeSetTransportHistory) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.ChangeSetTransportHistory.class);

    if (result == null) { 
      // The value useInstance returns, cast to the interface, is what callers receive.
      result = (norvora.ctm.sl.entity.intf.ChangeSetTransportHistory) ProcessFactory
        .useInstance(new ChangeSetTransportHistoryFactory());
    }
    return result;
  }

}
