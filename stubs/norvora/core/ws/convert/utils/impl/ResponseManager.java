// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.core.ws.convert.utils.impl;

import norvora.util.exception.AppException;
import norvora.util.message.CatEntry;
import norvora.util.resources.XMLParserCache;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Builds a web-service response document:
 * &lt;name&gt;&lt;section success="true|false"&gt;&lt;exception&gt;&lt;exceptionType/&gt;
 * &lt;exceptionID/&gt;&lt;exceptionMessage/&gt;&lt;/exception&gt;*&lt;/section&gt;&lt;/name&gt;.
 */
public class ResponseManager {
  private final Document document = XMLParserCache.getDocumentBuilder().newDocument();
  private Element section;

  public void setup(String name) {
    document.appendChild(document.createElementNS(null, name));
  }

  public void addSection() {
    section = document.createElementNS(null, "section");
    section.setAttribute("success", "false");
    document.getDocumentElement().appendChild(section);
  }

  public void addException(CatEntry entry, Exception e) {
    Element exception = document.createElementNS(null, "exception");
    append(exception, "exceptionType", e.getClass().getName());
    append(exception, "exceptionID", entry.toString());
    String message = new AppException(entry).getMessage();
    append(exception, "exceptionMessage",
        e.getMessage() == null ? message : message + " " + e.getMessage());
    section.appendChild(exception);
  }

  public void setSuccess(boolean success) {
    section.setAttribute("success", String.valueOf(success));
  }

  public Document getResponseDocument() {
    return document;
  }

  private void append(Element parent, String name, String text) {
    Element child = document.createElementNS(null, name);
    child.setTextContent(text);
    parent.appendChild(child);
  }
}
