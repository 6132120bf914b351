package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.TargetSystemService;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity which represents the TARGETSYSTEMSERVICE table
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class TargetSystemServiceFactory extends TargetSystemService {

  /**
   * Constructor for the TargetSystemService entity.
   *
   */

  private TargetSystemServiceFactory() {
  }

  /**
   * Utility method to return a new instance of TargetSystemService.
   * 
   * @return The instance requested.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.sl.entity.intf.TargetSystemService newInstance() { 
    // An instance already registered for TargetSystemService takes precedence. This factory is
    // constructed only when getInstance returns null.
    norvora.ctm.sl.entity.intf.TargetSystemService result = (norvora.ctm.sl.entity.intf.TargetSystemService) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.TargetSystemService.class);

    if (result == null) { 
      // The value returned by useInstance, cast to the interface, is what callers receive.
      result = (norvora.ctm.sl.entity.intf.TargetSystemService) ProcessFactory
        .useInstance(new TargetSystemServiceFactory());
    }
    return result;
  }

}
