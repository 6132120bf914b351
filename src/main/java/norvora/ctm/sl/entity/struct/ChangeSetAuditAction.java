/*
 * Holds only an action code in the CHANGE_SET_AUDIT_TRANSITION_CODE domain, matching
 * ChangeSetAuditDtls.action rather than the business-object link action code.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class ChangeSetAuditAction extends
  norvora.util.type.struct.Struct<ChangeSetAuditAction> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_AUDIT_TRANSITION_CODE",
    mandatory = false, base = "CODETABLE_CODE")
  public java.lang.String action = "";

  private static final long serialVersionUID = -1726826593L;
}
