package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.WMCTMInstanceData;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity that represents a entity table WMCTMInstanceData.
 *
 * @see norvora.util.type.AccessLevelType#RESTRICTED
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class WMCTMInstanceDataFactory extends WMCTMInstanceData {

  /**
   * Private, so newInstance is the only way to obtain this class from outside it.
   */
  private WMCTMInstanceDataFactory() {
  }

  /**
   * Utility method to return a new instance of WMCTMInstanceData.
   * 
   * @return The instance requested.
   * @see norvora.util.type.AccessLevelType#RESTRICTED
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static norvora.ctm.sl.entity.intf.WMCTMInstanceData newInstance() {
    // A registered WMCTMInstanceData instance takes precedence. This factory is constructed only
    // when getInstance returns null.
    norvora.ctm.sl.entity.intf.WMCTMInstanceData result = (norvora.ctm.sl.entity.intf.WMCTMInstanceData) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.WMCTMInstanceData.class);

    if (result == null) {
      // Callers get what useInstance returns, cast to the interface.
      result = (norvora.ctm.sl.entity.intf.WMCTMInstanceData) ProcessFactory
        .useInstance(new WMCTMInstanceDataFactory());
    }
    return result;
  }

}
