package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import javax.xml.validation.Schema;

import org.xml.sax.SAXException;

/**
 * Schema cache interface
 *
 */
@ImplementedBy(SchemaCacheImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface SchemaCache {

  /**
   * Returns a compiled schema
   *
   * @param xsdFile
   * @return
   * @throws SAXException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Schema getSchema(String xsdFile) throws SAXException;
}
