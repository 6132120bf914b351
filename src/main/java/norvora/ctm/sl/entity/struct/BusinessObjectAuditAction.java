/*
 * Carries a single action code string whose domain, BUSINESS_OBJECT_LINK_ACTION_CODE over
 * CODETABLE_CODE, matches the action field of BusinessObjectAuditDtls.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class BusinessObjectAuditAction extends
  norvora.util.type.struct.Struct<BusinessObjectAuditAction> {

  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_LINK_ACTION_CODE",
    mandatory = false, base = "CODETABLE_CODE")
  public java.lang.String action = "";

  private static final long serialVersionUID = -1726826593L;
}
