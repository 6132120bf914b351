/*
 * Record of one service on a target system: its own identifier, the owning system's identifier, a
 * service code, extension URL, status, credentials, creator, creation time and version number.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Contains the details associated with a target system service
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class TargetSystemServiceDtls extends
  norvora.util.type.struct.Struct<TargetSystemServiceDtls> {

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long serviceID = 0L;

  /**
   * Links the service to its target system and matches TargetSystemDtls.systemID; together with
   * name it has the same fields as SystemIDAndServiceNameKey.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long systemID = 0L;

  @DomainDefinitionAnnotation(main = "SYSTEM_SERVICE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String name = "";

  /**
   * Like rootURL on the system record, declared in the TARGET_NAME domain.
   */
  @DomainDefinitionAnnotation(main = "TARGET_NAME", mandatory = false, base = "TARGET_NAME")
  public String extensionURL = "";

  @DomainDefinitionAnnotation(main = "NAME", mandatory = false, base = "NAME")
  public String createdBy = "";

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime createdDate = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "TARGET_SYSTEM_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status = "";

  @DomainDefinitionAnnotation(main = "TARGET_SYSTEM_USER_NAME", mandatory = false, base = "TARGET_SYSTEM_USER_NAME")
  public String username = "";

  /**
   * Declared in the encrypted-password domain, which marks the value as the encrypted form rather
   * than plain text.
   */
  @DomainDefinitionAnnotation(main = "TARGET_SYSTEM_ENCRYPTED_PASSWORD", mandatory = false, base = "TARGET_SYSTEM_ENCRYPTED_PASSWORD")
  public String password = "";

  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  private static final long serialVersionUID = -1400726098;
}
