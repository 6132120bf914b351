// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import norvora.common.util.xml.dom.DOMException;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/** XML parsers that refuse document type declarations and external entities. */
public final class XMLParserCache {
  private XMLParserCache() {
  }

  /** A namespace-aware builder. */
  public static DocumentBuilder getDocumentBuilder() {
    return getDocumentBuilder(true);
  }

  public static DocumentBuilder getDocumentBuilder(boolean namespaceAware) {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(namespaceAware);
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      factory.setExpandEntityReferences(false);
      return factory.newDocumentBuilder();
    } catch (ParserConfigurationException e) {
      throw new IllegalStateException(e);
    }
  }

  public static XMLReader getSecureXMLReader() throws SAXException {
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      return factory.newSAXParser().getXMLReader();
    } catch (ParserConfigurationException e) {
      throw new SAXException(e);
    }
  }

  /** Throws when the stream declares a document type or an entity. */
  public static void checkForXXE(InputStream in) throws DOMException, IOException {
    String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    if (text.contains("<!DOCTYPE") || text.contains("<!ENTITY")) {
      throw new DOMException("Document type declarations are not allowed.");
    }
  }
}
