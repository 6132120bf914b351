package norvora.ctm.ws.publiclayer.bs.fact;

import norvora.ctm.ws.publiclayer.bs.impl.TransportService;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Use this class to instantiate the default (unremovable) implementation
 * of the TransportService SPI interface.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class TransportServiceFactory extends TransportService {

  /**
   * Default constructor
   */
  private TransportServiceFactory() {

  }

  /**
   * Returns a new instance of the <code>TransportService</code> type. <br>
   * <br>
   * First tries to locate an alternative, deployment specific implementation in
   * the ProcessFactory for <code>TransportService</code>. <br>
   * If not found, registers <code>TransportServiceFactory</code> in ProcessFactory and
   * returns it.
   * 
   * @return the TransportService type.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.ws.publiclayer.bs.intf.TransportService newInstance() {

    // A deployment specific implementation registered in ProcessFactory always wins over this
    // default.
    norvora.ctm.ws.publiclayer.bs.intf.TransportService result =
      (norvora.ctm.ws.publiclayer.bs.intf.TransportService) ProcessFactory
        .getInstance(norvora.ctm.ws.publiclayer.bs.intf.TransportService.class);
    if (result == null) {
      // Returns what useInstance gives back, not the new object directly, so later calls resolve
      // through ProcessFactory the same way.
      result =
        (norvora.ctm.ws.publiclayer.bs.intf.TransportService) ProcessFactory
          .useInstance(new TransportServiceFactory());
    }
    return result;
  }

}
