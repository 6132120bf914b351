/*
 * Converts between a DOM Document and its XML text for change set handling.
 * convertXMLDocumentToString serialises through a JAXP Transformer configured for indented UTF-8
 * XML output, while convertXMLStringToDocument parses text with a DocumentBuilder obtained from
 * XMLParserCache. Checked configuration, transform and parse failures are wrapped in an unchecked
 * AppRuntimeException carrying the same change-set error.
 */
package norvora.ctm.changeset.externalise.impl;

import norvora.ctm.changeset.impl.ChangeSetConstants;
import norvora.message.CHANGESET;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class is used to convert a XML to string and vice-versa.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
final class XMLConverterImpl implements XMLConverter {

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String convertXMLDocumentToString(Document document) {

    DOMSource domSource = new DOMSource(document);

    // A new factory and transformer are built on each call, so no transformer state is shared
    // between conversions.
    TransformerFactory tf = TransformerFactory.newInstance();
    Transformer transformer = null;

    try {

      transformer = tf.newTransformer();

      transformer.setOutputProperty(OutputKeys.METHOD,
        ChangeSetConstants.kXML);
      transformer.setOutputProperty(OutputKeys.ENCODING,
        "UTF-8");
      transformer.setOutputProperty(ChangeSetConstants.kXMLIndentAmountProperty,
        ChangeSetConstants.kXMLIndentAmount);
      transformer.setOutputProperty(OutputKeys.INDENT,
        ChangeSetConstants.kXMLValueYes);

    } catch (final TransformerConfigurationException e1) {

      throw new AppRuntimeException(
        CHANGESET.ERR_CHANGESET_CANNOT_BE_CREATED, e1);
    }

    // Output goes to an in-memory StringWriter, so the ENCODING property only affects the XML
    // declaration text, not how bytes are produced.
    StringWriter sw = new StringWriter();
    StreamResult sr = new StreamResult(sw);

    try {
      transformer.transform(domSource, sr);
    } catch (TransformerException e) {

      throw new AppRuntimeException(
        CHANGESET.ERR_CHANGESET_CANNOT_BE_CREATED, e);
    }

    return sw.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Document convertXMLStringToDocument(String xmlString) {

    Document document = null;

    // The builder comes from a shared cache instead of being created for each parse.
    DocumentBuilder documentBuilder = XMLParserCache.getDocumentBuilder();

    try {

      // Because the string is read as characters, an encoding named in its XML declaration does
      // not change how it is decoded.
      document = documentBuilder.parse(new InputSource(new StringReader(
        xmlString)));

    } catch (SAXException e) {
      throw new AppRuntimeException(
        CHANGESET.ERR_CHANGESET_CANNOT_BE_CREATED, e);

    } catch (IOException e) {
      // Both parse and read failures map to one error code, so only the wrapped cause tells them
      // apart.
      throw new AppRuntimeException(
        CHANGESET.ERR_CHANGESET_CANNOT_BE_CREATED, e);
    }

    return document;
  }

}
