/*
 * Records one change set audit entry as public fields: its own ID, the system source code, a
 * transition action code, the acting user, a date-time stamp and the change set ID. Every field is
 * non-mandatory and starts at a zero, empty or kZeroDateTime default.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetAuditDtls extends
  norvora.util.type.struct.Struct<ChangeSetAuditDtls> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_AUDIT_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetAuditID = 0l;

  /**
   * Uses the same CHANGE_SET_SOURCE domain as ChangeSetDtls.systemSource.
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_SOURCE", mandatory = false,
    base = "CODETABLE_CODE")
  public java.lang.String systemSource = "";

  @DomainDefinitionAnnotation(main = "CHANGE_SET_AUDIT_TRANSITION_CODE",
    mandatory = false, base = "CODETABLE_CODE")
  public java.lang.String action = "";

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String actionBy = "";

  /**
   * A full DateTime here, while BusinessObjectAuditDtls keeps only a Date.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime actionDateTime = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  private static final long serialVersionUID = -1519589049L;
}
