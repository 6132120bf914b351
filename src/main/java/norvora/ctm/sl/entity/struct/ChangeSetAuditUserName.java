/*
 * Holds only the acting user name, matching ChangeSetAuditDtls.actionBy in field name and in its
 * USER_NAME over SEC_USERNAME domain.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class ChangeSetAuditUserName extends
  norvora.util.type.struct.Struct<ChangeSetAuditUserName> {

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String actionBy = "";

  private static final long serialVersionUID = -1726826593L;
}
