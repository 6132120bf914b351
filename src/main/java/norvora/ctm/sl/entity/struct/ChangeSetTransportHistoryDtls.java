/*
 * Records one transport-history entry as public fields: its own ID, the transporting user, a
 * date-time stamp, a transport type code, the target and source system names and the change set
 * ID. All fields are non-mandatory with zero, empty or kZeroDateTime defaults.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetTransportHistoryDtls extends
  norvora.util.type.struct.Struct<ChangeSetTransportHistoryDtls> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_TRANSPORT_HISTORY_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long changeSetTransportHistoryID = 0l;

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String transportedBy = "";

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime transportedDate = DateTime.kZeroDateTime;

  /**
   * A code table code in the CHANGE_SET_TRANSPORT_TYPE_CODE domain.
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_TRANSPORT_TYPE_CODE",
    mandatory = false, base = "CODETABLE_CODE")
  public java.lang.String transportType = "";

  /**
   * The target uses the REMOTE_SYSTEM_NAME domain, while sourceSystemName below has its own
   * SOURCE_SYSTEM_NAME domain.
   */
  @DomainDefinitionAnnotation(main = "REMOTE_SYSTEM_NAME", mandatory = false,
    base = "REMOTE_SYSTEM_NAME")
  public java.lang.String targetSystemName = "";

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  @DomainDefinitionAnnotation(main = "SOURCE_SYSTEM_NAME", mandatory = false,
    base = "SOURCE_SYSTEM_NAME")
  public java.lang.String sourceSystemName = "";

  private static final long serialVersionUID = 2120624699L;
}
