/*
 * Holds only the acting user name, matching the actionBy field and USER_NAME over SEC_USERNAME
 * domain of BusinessObjectAuditDtls.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class BusinessObjectAuditUserName extends
  norvora.util.type.struct.Struct<BusinessObjectAuditUserName> {

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String actionBy = "";

  private static final long serialVersionUID = -1726826593L;
}
