package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.ctm.changeset.externalise.impl.ChangeSetXMLParserImpl;
import norvora.ctm.changeset.externalise.impl.XMLConverter;
import norvora.message.impl.CHANGESETExceptionCreator;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.transform.sax.SAXSource;
import javax.xml.validation.Schema;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class contains helper methods to validate the change set contents.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class ChangeSetValidationHelperImpl implements ChangeSetValidationHelper {

  /** The XMLConverter instance */
  @Inject
  private XMLConverter xmlConverter;

  /** The SchemaCache instance */
  @Inject
  private SchemaCache schemaCache;

  /** The change set name */
  private String changeSetName;

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void validateChangeSet(String chSetXMLString)
    throws AppException,
      InformationalException {

    // Initialize the change set XML Parser
    ChangeSetXMLParserImpl changeSetXMLParserImpl = new ChangeSetXMLParserImpl();
    changeSetXMLParserImpl.parseChangeSet(chSetXMLString);

    // Store the change set details so other methods can use them without
    // calling the parser
    changeSetName = changeSetXMLParserImpl.getChangeSetDetailsMap().get(
      "ChangeSetIdentifier");

    // Perform validations
    validateDocumentWithSchema(chSetXMLString,
      "/ChangeSet.xsd");
    validateSystemLandscape(changeSetXMLParserImpl);
    validateProductVersion(changeSetXMLParserImpl);

    ValidationHelper.failIfErrorsExist();

  }

  /**
   * Validates the change set to make sure that the source and the destination
   * system landscape names match.
   * 
   * @param changeSetXMLParserImpl
   *          The change set XML parser implementation.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void validateSystemLandscape(
    ChangeSetXMLParserImpl changeSetXMLParserImpl) {

    String sourceSystemLandscapeName = changeSetXMLParserImpl.getChangeSetDetailsMap().get(
      "LandscapeName");
    String targetSystemLandscapeName = Configuration.getProperty("norvora.ctm.landscape.name");

    if (sourceSystemLandscapeName.equals("nolandscape")) {
      // If no landscape was found
      ValidationHelper.addValidationError(CHANGESETExceptionCreator.ERR_NO_LANDSCAPE());

    } else if (!sourceSystemLandscapeName.equals(targetSystemLandscapeName)) {
      // If source and destination do not match
      ValidationHelper.addValidationError(CHANGESETExceptionCreator.ERR_LANDSCAPE_DOES_NOT_MATCH());

    }

  }

  /**
   * Performs a schema validation on the change set contents with the provided
   * XML schema.
   * 
   * 
   * @param xmlString
   *          The XML String which is to be validated.
   * @param schemaFileName
   *          The schema file path, from the classpath, to be used for
   *          validation.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void validateDocumentWithSchema(String xmlString,
    String schemaFileName) {

    try {

      // Get the cached schema for the given file
      Schema schema = schemaCache.getSchema(schemaFileName);

      // Create the schema validator.
      Validator validator = schema.newValidator();

      // Do not resolve external DTDs or schemas referenced by the document
      validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
      validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");

      // Validate the XML document against the schema
      validator.validate(new SAXSource(new InputSource(new StringReader(
        xmlString))));

    } catch (SAXException e) {
      // If the schema validation fails
      ValidationHelper.addValidationError(CHANGESETExceptionCreator.ERR_TRANSPORTCHANGESET_FV_CHANGESET_XML_IS_INVALID_WITH_SCHEMA());
    } catch (IOException e) {
      // Other kind of an exception if encountered during schema
      // validation.
    }

  }

  /**
   * Validates the integrity of the XML document comparing the integrity
   * checksum.
   * 
   * @param changeSetXMLParserImpl
   *          The initialized and parsed ChangeSetXMLParserImpl.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  @SuppressWarnings("unused")
  private void validateDocumentIntegrity(
    ChangeSetXMLParserImpl changeSetXMLParserImpl) {

    // Step 1: Get the integrity header contents
    int hashCodeExpected = Integer.parseInt(changeSetXMLParserImpl.getIntegrityHeaderContent());

    // Step 2: Get the business object contents
    String boContentXML = changeSetXMLParserImpl.getBusinessObjectContent();

    // Step 3: Convert the XML string to a document object
    Document boContentDocument = xmlConverter.convertXMLStringToDocument(boContentXML);

    // Step 4: Convert the document back to a string
    String boContentString = xmlConverter.convertXMLDocumentToString(boContentDocument);

    // Step 5: Get the hash code of the business object contents
    int hashCodeActual = boContentString.hashCode();

    if (hashCodeExpected != hashCodeActual) {
      // If the hashcode did not match
      ValidationHelper.addValidationError(CHANGESETExceptionCreator.ERR_TRANSPORTCHANGESET_FV_CHANGESET_IS_CORRUPT(changeSetName));

    }
  }

  /**
   * Validates the product version. The product version should match in order
   * for the CTM operations to be consistent.
   * 
   * @param changeSetXMLParserImpl
   *          The initialized and parsed ChangeSetXMLParserImpl.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void validateProductVersion(
    ChangeSetXMLParserImpl changeSetXMLParserImpl) {

    String sourceProductVersion = changeSetXMLParserImpl.getProductVersion();
    String destinationProductVersion = ChangeSetConstants.kNorvoraVersion;

    if (!sourceProductVersion.equals(destinationProductVersion)) {

      ValidationHelper.addValidationError(CHANGESETExceptionCreator.ERR_TRANSPORTCHANGESET_FV_MISMATCH_IN_PRODUCT_VERSION());

    }

  }

}
