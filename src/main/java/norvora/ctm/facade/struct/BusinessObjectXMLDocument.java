package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * The type which returns the string contents of a xml file
 * and the business object name.
 *
 *
 */
public final class BusinessObjectXMLDocument extends
  norvora.util.type.struct.Struct<BusinessObjectXMLDocument> {

  /**
   *
   * BusinessObject Name on Current system.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "BUSINESS_OBJECT_NAME",
    mandatory = false, base = "BUSINESS_OBJECT_NAME")
  public String businessObjectName = "";

  /**
   * Business Object content as XML document.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "XSL_DOCUMENT",
    mandatory = false, base = "XSL_DOCUMENT")
  public String businessObjectXMLDocument = "";

  /**
   * Both strings start empty, so an unfilled document reads as an empty string rather than null.
   * Other structs use the same value, and Java checks it per class.
   */
  private static final long serialVersionUID = -552084634L;

}
