/*
 * Carries one business object's display data (name, free-text details, identifier, type, and
 * whether it belongs to more than one change set) as a struct whose fields start empty or false;
 * the identifier uses the tab-list domain rather than the single-ID domain.
 */
package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This type holds the Business Object Information.
 *
 *
 */
public final class BusinessObjectInformationDetails extends
  norvora.util.type.struct.Struct<BusinessObjectInformationDetails> {

  /**
   * Business Object name
   *
   *
   */
  @DomainDefinitionAnnotation(main = "NAME", mandatory = false, base = "NAME")
  public String name = "";

  /**
   * Business Object location.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "NOTE_TEXT", mandatory = false, base = "NOTE_TEXT")
  public String details = "";

  /**
   * Business Object Identifier.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_ID_TAB_LIST", mandatory = false, base = "BUSINESS_OBJECT_ID_TAB_LIST")
  public String businessObjectIdentifier = "";

  /**
   * Business Object Type.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_TYPE", mandatory = false, base = "BUSINESS_OBJECT_TYPE")
  public String type = "";

  /**
   * Multiple change set ind
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean multipleChangeSetInd = false;

  /**
   * Under Java serialization, this fixed value must match on both sides; changing it makes
   * previously serialized instances fail to deserialize.
   */
  private static final long serialVersionUID = -1432195038L;

}
