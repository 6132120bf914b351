package norvora.ctm.changeset.impl;

import norvora.common.util.xml.dom.DOMException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.resources.XMLParserCache;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

/**
 * Implementation class for the SchemaCache interface.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class SchemaCacheImpl implements SchemaCache {

  static {
    // ChangeSet.xsd is read once, when the class loads. schemaStr has no initializer of its own,
    // so this value is kept. Adding one would overwrite it, because static initializers run in
    // textual order.
    schemaStr = getResource("/ChangeSet.xsd");
  }

  private static String schemaStr;
  
  /** Initial size of output stream when reading the schema as a resource */
  private static final int kByteOutputStreamSize = 10000;

  /** Size of the buffer used to read in the schema as a resource */
  private static final int kByteBufferSize = 1000;

  /**
   * Returns a compiled schema
   *
   * @param xsdFile
   * @return
   * @throws SAXException
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Schema getSchema(String xsdFile) throws SAXException {
    SchemaFactory schemaFactory = SchemaFactory
        .newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);

    Source schemaContentsAsSource;
    InputStream inputStreamXXE;

    // When the bundled schema loaded and is non-empty, it is used and xsdFile is ignored. xsdFile
    // is read only when schemaStr is null or empty.
    if (null != schemaStr && schemaStr.length() != 0) {
      schemaContentsAsSource = new StreamSource(new StringReader(schemaStr));
      inputStreamXXE = new ByteArrayInputStream(schemaStr.getBytes());
    } else {
      schemaContentsAsSource = new StreamSource(new StringReader(
          getResource(xsdFile)));
      inputStreamXXE = SchemaCacheImpl.class.getClassLoader()
          .getResourceAsStream(xsdFile);
    }

    try {
      // The same content is read again from a separate stream for checkForXXE before newSchema
      // compiles it. Both of its checked exceptions become a SAXException, so callers handle a
      // single type.
      XMLParserCache.checkForXXE(inputStreamXXE);
    } catch (DOMException e) {
      throw new SAXException(e);
    } catch (IOException e) {
      throw new SAXException(e);
    }

    return schemaFactory.newSchema(schemaContentsAsSource);

  }

  /**
   * Read in the contents of a resource to a string.
   * 
   * @param resourceName
   *          The resource name.
   * @return The contents of the resource.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected static String getResource(String resourceName) {

    String resource = null;

    try {
      // The leading '/' in ChangeSet.xsd makes this resolve from the classpath root rather than
      // from this class's package.
      InputStream inputStream = SchemaCacheImpl.class
          .getResourceAsStream(resourceName);

      ByteArrayOutputStream out = new ByteArrayOutputStream(
          kByteOutputStreamSize);
      byte[] buffer = new byte[kByteBufferSize];
      int bytesRead = 0;

      // Bytes are collected in 1000-byte chunks and decoded as UTF-8 only at the end, so a
      // multi-byte character split across two chunks still decodes correctly.
      while ((bytesRead = inputStream.read(buffer)) != -1) {
        out.write(buffer, 0, bytesRead);
      }

      // convert to a string using UTF-8
      resource = out.toString("UTF-8");
      inputStream.close();
    } catch (IOException e) {
      // Unchecked, so this method can be called from the static initializer, where a failure
      // surfaces as ExceptionInInitializerError.
      throw new AppRuntimeException(e);
    }

    return resource;
  }
}
