/*
 * Holds one business-object audit record as public fields: its own ID, an action code, the acting
 * user, the action date and a change set business object link ID. Every field is non-mandatory and
 * starts at a zero, empty or kZeroDate default until assigned.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

@AccessLevel(AccessLevelType.INTERNAL)
public final class BusinessObjectAuditDtls extends
  norvora.util.type.struct.Struct<BusinessObjectAuditDtls> {

  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_AUDIT_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long businessObjectAuditID = 0l;

  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_LINK_ACTION_CODE",
    mandatory = false, base = "CODETABLE_CODE")
  public java.lang.String action = "";

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String actionBy = "";

  /**
   * Keeps only a day-level Date, while ChangeSetAuditDtls stamps its actions with a full DateTime.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false,
    base = "NORVORA_DATE")
  public Date actionDate = Date.kZeroDate;

  /**
   * Uses the same field name and domain as
   * ChangeSetBusinessObjectLinkDtls.changeSetBusinessObjectLinkID.
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_BUSINESS_OBJECT_LINK_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long changeSetBusinessObjectLinkID = 0l;

  private static final long serialVersionUID = 206406311L;
}
