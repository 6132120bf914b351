package norvora.ctm.ws.publiclayer.bs.base;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Generated base class for all the implementations of the TransportService SPI.
 * To add new functionality or override this functionality extend this class.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class TransportService implements
  norvora.ctm.ws.publiclayer.bs.intf.TransportService {

}
