package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.ChangeSetApplyHistory;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity which represents the CHANGESETAPPLYHISTORY table
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetApplyHistoryFactory extends ChangeSetApplyHistory {

  /**
   * Constructor for the ChangeSetApplyHistory entity.
   *
   */

  private ChangeSetApplyHistoryFactory() {
  }

  /**
   * Utility method to return a new instance of ChangeSetApplyHistory.
   * 
   * @return The instance requested.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.sl.entity.intf.ChangeSetApplyHistory newInstance() { 
    // An instance already registered for ChangeSetApplyHistory takes precedence. This factory is
    // constructed only when getInstance returns null.
    norvora.ctm.sl.entity.intf.ChangeSetApplyHistory result = (norvora.ctm.sl.entity.intf.ChangeSetApplyHistory) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.ChangeSetApplyHistory.class);

    if (result == null) { 
      // The result of useInstance, cast to the interface, is what every caller receives.
      result = (norvora.ctm.sl.entity.intf.ChangeSetApplyHistory) ProcessFactory
        .useInstance(new ChangeSetApplyHistoryFactory());
    }
    return result;
  }

}
