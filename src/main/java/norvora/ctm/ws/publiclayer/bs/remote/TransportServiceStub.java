package norvora.ctm.ws.publiclayer.bs.remote;

import norvora.ctm.ws.convert.bs.impl.TransportWSConvertConst;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import javax.xml.namespace.QName;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;
import org.apache.axis2.description.AxisOperation;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.description.OutInAxisOperation;

/**
 * Client stub of the change set transport web service. It describes the
 * service with its one operation, <code>receiveChangeSet</code>; the caller
 * sets the endpoint of the target system and invokes the operation.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class TransportServiceStub extends Stub {

  /** The name of the transport web service. */
  private static final String kServiceName = "TransportService";

  /** Counts the stubs created, to give each service description its own name. */
  private static long counter = 0;

  /**
   * Creates the stub with a service description of its own, holding the
   * <code>receiveChangeSet</code> operation.
   *
   * @throws AxisFault
   *           if the service client cannot be created.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public TransportServiceStub() throws AxisFault {

    // Each stub registers its description in the client configuration under its name, so the
    // name must be unique while the description is registered.
    _service = new AxisService(kServiceName + getUniqueSuffix());

    AxisOperation operation = new OutInAxisOperation();
    operation.setName(new QName(TransportWSConvertConst.kTransportNamespaceURI,
      TransportWSConvertConst.kTransportWSOperationName));
    _service.addOperation(operation);

    // A null configuration context leaves it to the client to create a default one.
    _serviceClient = new ServiceClient(null, _service);
  }

  /**
   * Gives a suffix that makes the name of a service description unique.
   *
   * @return The unique suffix.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  private static synchronized String getUniqueSuffix() {

    counter++;
    return System.currentTimeMillis() + "_" + counter;
  }

}
