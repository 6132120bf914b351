package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This type holds the business object details.
 *
 *
 */
public final class ChangeSetBusinessObjectIdentifier extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectIdentifier> {

  /**
   * Type of business object ID field, of type BUSINESS_OBJECT_ID.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_ID", mandatory = false, base = "BUSINESS_OBJECT_ID")
  public String businessObjectIdentifier = "";

  /**
   * Type of change set ID field, of type long.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false, base = "INTERNAL_ID")
  public long changeSetID = 0;

  /**
   * Type of businessObjectName field, of type BUSINESS_OBJECT_NAME.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_NAME", mandatory = false, base = "BUSINESS_OBJECT_NAME")
  public String businessObjectName = "";

  /**
   * businessObjectIdentifier here uses the BUSINESS_OBJECT_ID domain, not the tab list domain used
   * by the other structs. Unset fields read as an empty string or 0.
   */
  private static final long serialVersionUID = 1346400170L;

}
