package norvora.ctm.changeset.externalise.impl;

import com.google.common.xml.XmlEscapers;

import norvora.util.ctm.bom.BOMConstants;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * XML Parser to extract Business Object X-form Node.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class BusinessObjectXMLParserImpl extends DefaultHandler {

  /** A buffer to store the character content of the current tag being parsed */
  private StringBuffer elementText;

  /**
   * A buffer to store the content of a tag, its children tags and all attribute
   * name value pairs being parsed
   */
  private StringBuffer textBuffer;

  private final BusinessObjectIdentifierFactory boIdentifierFactory = BusinessObjectIdentifierFactoryImpl
    .get();

  /**
   * A List that stores all the versioned Business Object informations in an
   * xform format.
   */
  private final List<String> boXMLStringList = new ArrayList<String>();

  /** Business Object Key. */
  private String businessObjectKey;

  /** Business Object Type. */
  private String businessObjectType;

  /** Dependent Business Object Key. */
  private String dependentBusinessObjectKey;

  /** Dependent Business Object Type. */
  private String dependentBusinessObjectType;

  /** BusinessObjectIdentifier. */
  private BusinessObjectIdentifier boIdentifier;

  /** Dependent Business Object's identifier List. */
  private List<BusinessObjectIdentifier> depBOIdentifierList = new ArrayList<BusinessObjectIdentifier>();

  /**
   * Map contains BusinessObjectIdentifier as key and List of dependent business
   * objects identifiers as its value.
   */
  private final Map<BusinessObjectIdentifier, List<BusinessObjectIdentifier>> boIdentifierMap = new HashMap<BusinessObjectIdentifier, List<BusinessObjectIdentifier>>();

  /**
   * Parses a changeset document.
   * 
   * @param changeSetDocument
   *          The changeset document.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void parseChangeSet(final String changeSetDocument) {

    try {
      // Results collect in this instance and are never cleared, so parsing a second document adds
      // to the lists and map from the first.
      XMLReader xmlReader = XMLParserCache.getSecureXMLReader();
      xmlReader.setContentHandler(this);
      xmlReader.setErrorHandler(this);

      xmlReader.parse(new InputSource(new StringReader(changeSetDocument)));
    } catch (SAXException e) {
      // Wraps parse and read failures unchecked. As error handler, DefaultHandler throws only on
      // fatal errors and ignores recoverable errors and warnings.
      throw new AppRuntimeException(e);
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }
  }

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void startElement(String uri, String localName, String qName,
    Attributes attribs) {
    // Reset at every opening tag, so at a closing tag it holds only the text read since the latest
    // opening tag, which is the full text for a leaf element.
    elementText = new StringBuffer("");

    if ("BusinessObject".equals(qName)) {
      // Initialise textBuffer that stores the text content to be included
      // within tags
      textBuffer = new StringBuffer();
    } else if ("BusinessObjectHeader".equals(qName)) {
      // A fresh list per header, so each map entry keeps its own dependents instead of sharing one
      // list.
      depBOIdentifierList = new ArrayList<BusinessObjectIdentifier>();
    } else if ("BusinessObjectKey".equals(qName)) {
      businessObjectKey = "";
    } else if ("BusinessObjectType".equals(qName)) {
      businessObjectType = "";
    } else if (BOMConstants.kDependentBusinessObjectKey.equals(qName)) {
      dependentBusinessObjectKey = "";
    } else if ("DependentBusinessObjectType".equals(qName)) {
      dependentBusinessObjectType = "";
    }

    // Store tags, their attributes and their values
    if (null != textBuffer) {
      // Rebuilds each BusinessObject element's markup from parser events. Once the first
      // BusinessObject starts, textBuffer is never null again.
      textBuffer.append("<");
      textBuffer.append(qName);
      for (int i = 0; i < attribs.getLength(); i++) {
        textBuffer.append(" ");
        textBuffer.append(attribs.getQName(i));
        textBuffer.append("=");
        textBuffer.append("\"");
        textBuffer.append(XmlEscapers.xmlAttributeEscaper().escape(attribs.getValue(i)));
        textBuffer.append("\"");
      }
      textBuffer.append(">");
    }
  }

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void characters(char[] ch, int start, int length)
    throws SAXException {

    // Drops only a chunk that is exactly one newline; other whitespace, and text split over
    // several calls, is appended.
    if (!"\n".equals(new String(ch, start, length))) {
      elementText.append(ch, start, length);
    }

    // Content of tags to be included within textBuffer, escaped again as the parser decoded it
    if (null != textBuffer) {
      textBuffer.append(XmlEscapers.xmlContentEscaper().escape(new String(ch, start, length)));
    }
  }

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void endElement(String uri, String localName, String qName) {
    // This is executed once a closing tag is encountered

    // Each time end of tag is encountered tags and content are added to string
    if (null != textBuffer) {
      textBuffer.append("<");
      textBuffer.append("/");
      textBuffer.append(qName);
      textBuffer.append(">");
    }

    // The closing tag has already been appended above, so the stored string is the complete
    // element.
    if ("BusinessObject".equals(qName)) {
      // The whole string from opening to closing tag is stored in the list
      boXMLStringList.add(textBuffer.toString());
    } else if ("BusinessObjectHeader".equals(qName)) {
      // The identifier comes from the latest key and type seen. A header whose identifier equals
      // an earlier one replaces that earlier map entry.
      getBOIdentifierMap().put(boIdentifier, depBOIdentifierList);
    } else if ("BusinessObjectKey".equals(qName)) {
      businessObjectKey = elementText.toString();
    } else if ("BusinessObjectType".equals(qName)) {
      businessObjectType = elementText.toString();
      // Built when the type closes, so BusinessObjectKey must come before BusinessObjectType;
      // otherwise the previous or empty key is used.
      boIdentifier = boIdentifierFactory.createBusinessObjectIdentifier(
        businessObjectType, businessObjectKey);
    } else if (BOMConstants.kDependentBusinessObjectKey.equals(qName)) {
      dependentBusinessObjectKey = elementText.toString();
    } else if ("DependentBusinessObjectType".equals(qName)) {
      dependentBusinessObjectType = elementText.toString();

      if (dependentBusinessObjectType != null) {
      // As with the main identifier, the dependent key must close before its type does, or a stale
      // key is paired with it.
      final BusinessObjectIdentifier depBOIdentifier = boIdentifierFactory
        .createBusinessObjectIdentifier(dependentBusinessObjectType,
          dependentBusinessObjectKey);
      depBOIdentifierList.add(depBOIdentifier);
      }
    }
  }

  /**
   * Returns xml strings of business object.
   * 
   * @return List of business object xml strings.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<String> getBusinessObjectXMLStrings() {

    // Returns the live list, which grows with every further parse.
    return boXMLStringList;
  }

  /**
   * Gets BusinessObjectKey and its dependent BOV map.
   * 
   * @return Map of BOV and its dependent BOV.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  Map<BusinessObjectIdentifier, List<BusinessObjectIdentifier>> getBOIdentifierMap() {

    return boIdentifierMap;
  }

}
