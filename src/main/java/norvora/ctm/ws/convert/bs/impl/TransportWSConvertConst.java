package norvora.ctm.ws.convert.bs.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This class contains string constants to be used for the conversion of the
 * changeSet to an XML document and also the credentials info.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class TransportWSConvertConst {

  public static final String kUrlPrefix = "http://";

  /**
   * The suffix begins with the port separator, so only a host name goes between kUrlPrefix and
   * this suffix.
   */
  public static final String kWSUrlSuffix = ":9082/NorvoraWS2/services/TransportService";

  public static final String kTransportNamespaceURI =
    "http://remote.bs.publiclayer.ws.ctm.norvora";

  public static final String kTransportWSOperationName = "receiveChangeSet";

  /**
   * Passed as the setup name of every transport response.
   */
  public static final String kTransportChangeSet = "transportChangeSet";

  public static final String kNorvoraSoftwareNamespace =
    "http://www.vendor.example";

  public static final String kNorvoraPrefix = "norvora";

  public static final String kNorvoraCredentialsBlockHeader = "Credentials";

  public static final String kNorvoraUsernameElement = "Username";

  public static final String kNorvoraPasswordElement = "Password";

}
