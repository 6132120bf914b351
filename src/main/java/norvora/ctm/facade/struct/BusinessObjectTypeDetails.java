package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This type holds the Business Object name and displayable name details.
 *
 *
 */
public final class BusinessObjectTypeDetails extends
  norvora.util.type.struct.Struct<BusinessObjectTypeDetails> {

  /**
   * Business Display Name
   *
   *
   */
  @DomainDefinitionAnnotation(main = "NAME", mandatory = false, base = "NAME")
  public String businessObjectTypeName = "";

  /**
   * Business Object Name
   *
   *
   */
  @DomainDefinitionAnnotation(main = "NAME", mandatory = false, base = "NAME")
  public String businessObjectType = "";

  /**
   * Other structs here use the same value without conflict, because Java checks it per class.
   * Changing it breaks reading older serialized instances.
   */
  private static final long serialVersionUID = -552084634L;

}
