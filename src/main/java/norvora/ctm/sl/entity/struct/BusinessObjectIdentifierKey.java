/*
 * Holds only a business object identifier string, in the BUSINESS_OBJECT_ID domain that
 * ChangeSetBusinessObjectLinkDtls also uses for its businessObjectIdentifier field.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class BusinessObjectIdentifierKey extends
  norvora.util.type.struct.Struct<BusinessObjectIdentifierKey> {

  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_ID", mandatory = false,
    base = "BUSINESS_OBJECT_ID")
  public java.lang.String businessObjectIdentifier = "";

  private static final long serialVersionUID = -1726826593L;
}
