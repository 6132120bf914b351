/*
 * Holds only the business-object audit ID, with the same field name and domain as
 * BusinessObjectAuditDtls, and is marked with the INTERNAL access level like that struct.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
public final class BusinessObjectAuditKey extends
  norvora.util.type.struct.Struct<BusinessObjectAuditKey> {

  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_AUDIT_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long businessObjectAuditID = 0l;

  private static final long serialVersionUID = 999795048L;
}
