package norvora.ctm.changeset.externalise.impl;

import com.google.common.xml.XmlEscapers;

import norvora.message.CHANGESET;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.Trace;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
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
 * Implementation class to parse the change-set xml
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class ChangeSetXMLParserImpl extends DefaultHandler {

  /** containe text of the current element. */
  private StringBuffer elementText;

  /** containe add instruction list. */
  private final List<String> addInstructionList = new ArrayList<>();

  /** containe delete instruction list. */
  private final List<String> deleteInstructionList = new ArrayList<>();

  /** containe instruction. */
  private String instruction;

  /** containe change-set details in map. */
  private final Map<String, String> changeSetDetailsMap = new HashMap<>();

  /** containe product version. */
  private String productVersion;

  /** containe locale. */
  private String locale;

  /** containe integrity header content. */
  private String integrityHeaderContent;

  /** containe  business object content. */
  private String businessObjectContent;

  /**containe textbody value.*/
  private StringBuffer textBuffer;

  /** containe flag value for check identifier header. */
  private boolean isWithinIdentifierHeader = false;

  /** containe flag value for check instruction header. */
  private boolean isWithinInstructionHeader = false;

  /** containe flag value for check add instruction header. */
  private boolean isWithinAddInstruction = false;

  /**
   * Parse the given document
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void parseChangeSet(final String changeSetDocument) {

    ByteArrayInputStream byteArrayInputStream = null;
    try {
      byteArrayInputStream = new ByteArrayInputStream(
        changeSetDocument.getBytes("UTF-8"));
    } catch (final UnsupportedEncodingException e1) {
      if (Trace.atLeast(Trace.kTraceVerbose)) {
        Trace.kTopLevelLogger.info(CHANGESET.INF_CHANGESET_FAIL_UTF8_ENCODING);
      }
    }

    // Nothing is cleared between calls, so reusing an instance adds to the lists, map and values
    // from earlier parses.
    try {
      XMLReader xmlReader = XMLParserCache.getSecureXMLReader();
      xmlReader.setContentHandler(this);
      // This handler is also the error handler, so recoverable parse errors are ignored and fatal
      // ones end the parse and reach the caller unchecked.
      xmlReader.setErrorHandler(this);
      xmlReader.parse(new InputSource(byteArrayInputStream));
    } catch (final SAXException e) {
      if (Trace.atLeast(Trace.kTraceVerbose)) {
        Trace.kTopLevelLogger.info(CHANGESET.INF_CHANGESET_FAIL_XML_PARSING);
      }
      throw new AppRuntimeException(e);
    } catch (final IOException e) {
      // I/O failures are not swallowed and reach the caller unchecked.
      throw new AppRuntimeException(e);
    }
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void startElement(final String uri, final String localName,
    final String qName, final Attributes attribs) {

    // Text is reset at every start tag, so a leaf element's value is just its own text.
    this.elementText = new StringBuffer("");

    if ("IdentifierHeader".equals(qName)) {
      this.isWithinIdentifierHeader = true;
    } else if ("InstructionHeader".equals(qName)) {
      this.isWithinInstructionHeader = true;
    } else if (this.isWithinInstructionHeader && "Add".equals(qName)) {
      this.isWithinAddInstruction = true;
    } else if ("Instruction".equals(qName)) {
      this.instruction = "";
    } else if ("BusinessObjectContent".equals(qName)) {
      // The buffer is created before the tag is appended below, so the captured content includes
      // its own wrapper, e.g. <BusinessObjectContent a="1">x</BusinessObjectContent>.
      this.textBuffer = new StringBuffer();
    }

    if (null != this.textBuffer) {
      this.textBuffer.append("<");
      this.textBuffer.append(qName);
      for (int i = 0; i < attribs.getLength(); i++) {
        this.textBuffer.append(" ");
        this.textBuffer.append(attribs.getQName(i));
        this.textBuffer.append("=");
        this.textBuffer.append("\"");
        this.textBuffer.append(XmlEscapers.xmlAttributeEscaper().escape(attribs.getValue(i)));
        this.textBuffer.append("\"");
      }
      this.textBuffer.append(">");
    }
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void endElement(final String uri, final String localName, final String qName) {

    // The closing tag is appended before the checks below, so BusinessObjectContent's own end tag
    // is in the stored string.
    if (null != this.textBuffer) {
      this.textBuffer.append("<");
      this.textBuffer.append("/");
      this.textBuffer.append(qName);
      this.textBuffer.append(">");
    }

    if ("IdentifierHeader".equals(qName)) {
      this.isWithinIdentifierHeader = false;
    } else if (this.isWithinIdentifierHeader) {
      this.changeSetDetailsMap.put(qName, this.elementText.toString());

    } else if ("Instruction".equals(qName)) {
      this.instruction = this.elementText.toString();
      // An Instruction closed outside an Add element (even outside InstructionHeader) is counted
      // as a delete instruction.
      if (this.isWithinAddInstruction) {
        this.addInstructionList.add(this.instruction);
      } else {
        this.deleteInstructionList.add(this.instruction);
      }
    } else if (this.isWithinInstructionHeader && "Add".equals(qName)) {
      this.isWithinAddInstruction = false;
    } else if ("InstructionHeader".equals(qName)) {
      this.isWithinInstructionHeader = false;
    } else if ("LocaleHeader".equals(qName)) {
      this.locale = this.elementText.toString();
    } else if ("VersionHeader".equals(qName)) {
      this.productVersion = this.elementText.toString();
    } else if ("IntegrityHeader".equals(qName)) {
      this.integrityHeaderContent = this.elementText.toString();
    } else if ("BusinessObjectContent".equals(qName)) {
      this.businessObjectContent = this.textBuffer.toString();
    }
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void characters(final char ch[], final int start, final int length) throws SAXException {

    // Whitespace chunks that are exactly one newline are dropped from element text, but the
    // business object copy below still keeps them.
    if (!"\n".equals(new String(ch, start, length))) {
      this.elementText.append(ch, start, length);
    }

    // The business object copy gets the text of every element after BusinessObjectContent opens,
    // escaped again as the parser decoded it.
    if (null != this.textBuffer) {
      this.textBuffer.append(XmlEscapers.xmlContentEscaper().escape(new String(ch, start, length)));
    }
  }

  /**
   * Get the change-set details
   *
   * @return Map<String, String> containing change-set details
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Map<String, String> getChangeSetDetailsMap() {

    return this.changeSetDetailsMap;
  }

  /**
   * Get the product version
   *
   * @return String containing product version
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getProductVersion() {

    return this.productVersion;
  }

  /**
   * Get the locale
   *
   * @return String containing locale
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getLocale() {

    return this.locale;
  }

  /**
   * Get the integrity header content
   *
   * @return String containing integrity header content
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getIntegrityHeaderContent() {

    return this.integrityHeaderContent;
  }

  /**
   * Get the business object content.
   *
   * @return String containing BusinessObjectContent
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getBusinessObjectContent() {

    return this.businessObjectContent;
  }

  /**
   * Get value of add instruction
   *
   * @return list of add instruction
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<String> getAddInstructions() {

    // The live list is returned, so caller changes affect this parser's results.
    return this.addInstructionList;
  }

  /**
   * Get value of delete instruction
   *
   * @return list of delete instruction
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<String> getDeleteInstructions() {

    return this.deleteInstructionList;
  }

}
