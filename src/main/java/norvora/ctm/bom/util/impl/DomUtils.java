package norvora.ctm.bom.util.impl;

import norvora.util.exception.AppRuntimeException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Helper methods to create and read DOM documents of business objects.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class DomUtils {

  // Default constructor suppression
  private DomUtils() {
    // No implementation - Default constructor
  }

  /**
   * Creates a new, empty document.
   *
   * @return The document, without a document element.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static Document createNewDocument() {

    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);

    try {
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      factory.setFeature(
        "http://apache.org/xml/features/disallow-doctype-decl", true);
      factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
      factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
      factory.setExpandEntityReferences(false);

      return factory.newDocumentBuilder().newDocument();

    } catch (final ParserConfigurationException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Gets the first child element of an element with the given tag name.
   *
   * @param parent
   *          The parent element.
   * @param tagName
   *          The tag name of the child.
   *
   * @return The first child element with the tag name, or null if there is
   *         none.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static Element getChildByName(final Element parent,
    final String tagName) {

    for (Node node = parent.getFirstChild(); null != node; node =
      node.getNextSibling()) {
      if (node.getNodeType() == Node.ELEMENT_NODE
        && tagName.equals(nameOf(node))) {
        return (Element) node;
      }
    }
    return null;
  }

  /**
   * Gets the child elements of an element, in document order.
   *
   * @param parent
   *          The parent element.
   *
   * @return The child elements.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static List<Element> getChildren(final Element parent) {

    final List<Element> children = new ArrayList<Element>();
    for (Node node = parent.getFirstChild(); null != node; node =
      node.getNextSibling()) {
      if (node.getNodeType() == Node.ELEMENT_NODE) {
        children.add((Element) node);
      }
    }
    return children;
  }

  /**
   * Gets the child elements of an element with the given tag name, in document
   * order.
   *
   * @param parent
   *          The parent element.
   * @param tagName
   *          The tag name of the children.
   *
   * @return The child elements with the tag name.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static List<Element> getChildrenByName(final Element parent,
    final String tagName) {

    final List<Element> children = new ArrayList<Element>();
    for (final Element child : getChildren(parent)) {
      if (tagName.equals(nameOf(child))) {
        children.add(child);
      }
    }
    return children;
  }

  /**
   * Gets the text of an element: the text of all its descendants.
   *
   * @param element
   *          The element.
   *
   * @return The text of the element.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static String getTextValue(final Element element) {

    return element.getTextContent();
  }

  /**
   * Gives the name of a node without its prefix. Nodes created without a
   * namespace have no local name and are named by their node name.
   *
   * @param node
   *          The node.
   *
   * @return The name of the node.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private static String nameOf(final Node node) {

    return null != node.getLocalName() ? node.getLocalName()
      : node.getNodeName();
  }

}
