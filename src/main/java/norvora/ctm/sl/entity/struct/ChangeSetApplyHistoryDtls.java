/*
 * Records one apply-history entry as public fields: its own ID, the applying user, a date-time
 * stamp, a remote system name and the change set ID. All fields are non-mandatory and hold zero,
 * empty or kZeroDateTime defaults until set.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetApplyHistoryDtls extends
  norvora.util.type.struct.Struct<ChangeSetApplyHistoryDtls> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_APPLY_HISTORY_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long changeSetApplyHistoryID = 0l;

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String appliedBy = "";

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime appliedDate = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "REMOTE_SYSTEM_NAME", mandatory = false,
    base = "REMOTE_SYSTEM_NAME")
  public java.lang.String remoteSystemName = "";

  /**
   * Shares the CHANGE_SET_ID domain over INTERNAL_ID with the audit, link and transport history
   * structs.
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  private static final long serialVersionUID = -1489105319L;
}
