package norvora.ctm.ws.publiclayer.bs.impl;

import norvora.ctm.ws.convert.bs.impl.Transport;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import org.w3c.dom.Document;

/**
 * This class is a part of Change set Transport Service. This class provides a
 * public interface to transport the changeSet xml document
 *
 *
 */
public class TransportService extends
    norvora.ctm.ws.publiclayer.bs.base.TransportService {

  @Override
  public Document receiveChangeSet(Document xmlMessage) throws AppException,
      InformationalException {

    // Each call gets a fresh Transport. Failures after the XML conversion come back inside the
    // response document rather than as thrown exceptions.
    Transport transport = new Transport();
    return transport.receiveDocument(xmlMessage);
  }
}
