/*
 * Holds one change set record as public fields: its ID and name, who created, released and deleted
 * it and when, a status code, an association, comments, the system source, a remote system name
 * and URL, and a version number. Every field is non-mandatory; IDs and versionNo start at 0,
 * strings empty and the three timestamps at kZeroDateTime.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetDtls extends
  norvora.util.type.struct.Struct<ChangeSetDtls> {

  /**
   * Annotated with the plain INTERNAL_ID domain, as in ChangeSetKey, whereas the other structs
   * declare changeSetID under CHANGE_SET_ID over INTERNAL_ID.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  @DomainDefinitionAnnotation(main = "CHANGE_SET_NAME", mandatory = false,
    base = "CHANGE_SET_NAME")
  public java.lang.String changeSetName = "";

  /**
   * Creation, release and deletion each pair a DateTime with the USER_NAME field that follows it.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime creationDate = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String createdBy = "";

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime releasedDate = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String releasedBy = "";

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false,
    base = "NORVORA_DATETIME")
  public DateTime deletionDate = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String deletedBy = "";

  /**
   * Status and systemSource are code table codes on the CODETABLE_CODE base, like the other code
   * fields in these structs.
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_STATUS", mandatory = false,
    base = "CODETABLE_CODE")
  public java.lang.String status = "";

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ASSOCIATION",
    mandatory = false, base = "CHANGE_SET_ASSOCIATION")
  public java.lang.String associatedWith = "";

  @DomainDefinitionAnnotation(main = "COMMENTS", mandatory = false,
    base = "COMMENTS")
  public java.lang.String comments = "";

  @DomainDefinitionAnnotation(main = "CHANGE_SET_SOURCE", mandatory = false,
    base = "CODETABLE_CODE")
  public java.lang.String systemSource = "";

  /**
   * Shares the REMOTE_SYSTEM_NAME domain with ChangeSetApplyHistoryDtls.remoteSystemName and
   * ChangeSetTransportHistoryDtls.targetSystemName.
   */
  @DomainDefinitionAnnotation(main = "REMOTE_SYSTEM_NAME", mandatory = false,
    base = "REMOTE_SYSTEM_NAME")
  public java.lang.String remoteSystemName = "";

  @DomainDefinitionAnnotation(main = "REMOTE_SYSTEM_URL", mandatory = false,
    base = "REMOTE_SYSTEM_URL")
  public java.lang.String remoteSystemURL = "";

  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false,
    base = "VERSION_NO")
  public int versionNo = 0;

  private static final long serialVersionUID = -91872642L;
}
