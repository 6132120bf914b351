package norvora.ctm.ws.publiclayer.bs.intf;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

import org.w3c.dom.Document;

/**
 * This interface is a part of Change set Transport Service. This interface
 * defines a method to transport the changeSet xml document
 *
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface TransportService {

  /**
   * This method is Web service operation. It accepts a xml document as a
   * parameter returns a success xml document response. The input xml is
   * validated and sent.
   *
   *
   * @param xmlMessage
   *          This is a whole document received as a parameter.
   *
   * @return The document sent has a <code>returnStatus</code> element in it.
   * This represents the status of the operation. And the elements such as
   * <code>exceptionType</code>, <code>exceptionID</code> are present and will
   * have non-null values if there's an exception thrown. The Document contains
   * the following general structure.
   *
   * <Response>
   *  <returnStatus>
   *    <success>FALSE/TRUE</success>
   *  </returnStatus>
   *  <exceptionElement>
   *    <exceptionType></exceptionType>
   *    <exceptionID></exceptionID>
   *  </exceptionElement>
   *</Response>
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public Document receiveChangeSet(Document xmlMessage)
    throws AppException, InformationalException;
}
