package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.TargetSystem;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity which represents the TARGETSYSTEM table
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class TargetSystemFactory extends TargetSystem {

  /**
   * Constructor for the TargetSystem entity.
   *
   */

  private TargetSystemFactory() {
  }

  /**
   * Utility method to return a new instance of TargetSystem.
   * 
   * @return The instance requested.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.sl.entity.intf.TargetSystem newInstance() { 
    // A registered TargetSystem instance takes precedence. A new factory is created only when
    // getInstance yields null.
    norvora.ctm.sl.entity.intf.TargetSystem result = (norvora.ctm.sl.entity.intf.TargetSystem) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.TargetSystem.class);

    if (result == null) { 
      // Callers get useInstance's return value, cast to the interface.
      result = (norvora.ctm.sl.entity.intf.TargetSystem) ProcessFactory
        .useInstance(new TargetSystemFactory());
    }
    return result;
  }

}
