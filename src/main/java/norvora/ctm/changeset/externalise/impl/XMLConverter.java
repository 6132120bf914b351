/*
 * Converts between DOM documents and XML strings; Guice binds it to XMLConverterImpl, and the
 * externaliser serialises documents through it for hashing and parsing.
 */
package norvora.ctm.changeset.externalise.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;

@ImplementedBy(value = XMLConverterImpl.class)
@AccessLevel(value = AccessLevelType.RESTRICTED)
public interface XMLConverter {

  @AccessLevel(value = AccessLevelType.RESTRICTED)
  public String convertXMLDocumentToString(Document xmlDocument);

  @AccessLevel(value = AccessLevelType.RESTRICTED)
  public Document convertXMLStringToDocument(String xmlString);
}
