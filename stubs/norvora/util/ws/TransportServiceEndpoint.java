// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.ws;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import norvora.ctm.ws.publiclayer.bs.fact.TransportServiceFactory;
import norvora.util.transaction.Transaction;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMNamespace;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.description.AxisOperation;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.description.InOutAxisOperation;
import org.apache.axis2.receivers.AbstractInOutMessageReceiver;
import org.apache.axis2.transport.http.SimpleHTTPServer;
import org.apache.axis2.util.XMLUtils;
import org.w3c.dom.Document;

/**
 * The host's web-service runtime for the module's TransportService: an Axis2 SimpleHTTPServer
 * with one service, TransportService, whose operation receiveChangeSet hands the change set
 * (the child of the request's parameter element) to TransportService.receiveChangeSet in a
 * transaction of its own and answers receiveChangeSetResponse/return/&lt;response document&gt;.
 */
public final class TransportServiceEndpoint {
  /** The operation's namespace. */
  public static final String kNamespace = "http://remote.bs.publiclayer.ws.ctm.norvora";

  private TransportServiceEndpoint() {
  }

  /** Starts serving on the port and returns the service's URL. */
  public static String start(int port) throws Exception {
    ConfigurationContext context =
        ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
    AxisService service = new AxisService("TransportService");
    AxisOperation operation = new InOutAxisOperation(new QName(kNamespace, "receiveChangeSet"));
    operation.setMessageReceiver(new Receiver());
    service.addOperation(operation);
    context.getAxisConfiguration().addService(service);
    new SimpleHTTPServer(context, port).start();
    return "http://localhost:" + port + "/axis2/services/TransportService";
  }

  /** Calls the module for each request. */
  private static final class Receiver extends AbstractInOutMessageReceiver {
    @Override
    public void invokeBusinessLogic(MessageContext in, MessageContext out) throws AxisFault {
      try {
        OMElement changeSet = in.getEnvelope().getBody().getFirstElement().getFirstElement();
        if (!"ChangeSet".equals(changeSet.getLocalName())) {
          changeSet = changeSet.getFirstElement();
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document request = factory.newDocumentBuilder().newDocument();
        request.appendChild(request.importNode(XMLUtils.toDOM(changeSet), true));
        Document response =
            Transaction.run(() -> TransportServiceFactory.newInstance().receiveChangeSet(request));

        SOAPFactory soap = getSOAPFactory(in);
        OMNamespace ns = soap.createOMNamespace(kNamespace, "ns");
        OMElement wrapper = soap.createOMElement("receiveChangeSetResponse", ns);
        OMElement result = soap.createOMElement("return", ns);
        result.addChild(XMLUtils.toOM(response.getDocumentElement()));
        wrapper.addChild(result);
        SOAPEnvelope envelope = soap.getDefaultEnvelope();
        envelope.getBody().addChild(wrapper);
        out.setEnvelope(envelope);
      } catch (AxisFault e) {
        throw e;
      } catch (Exception e) {
        throw AxisFault.makeFault(e);
      }
    }
  }
}
