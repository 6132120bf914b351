/*
 * Record of a target system: identifier, name, root URL, status code, creator, creation time and a
 * version number, held as public fields with zero or empty defaults.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.DateTime;

/**
 * Contains the details associated with a target system 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class TargetSystemDtls extends
  norvora.util.type.struct.Struct<TargetSystemDtls> {

  /**
   * The root URL is declared in the TARGET_NAME domain, the same as systemName, so it takes that
   * domain's rules.
   */
  @DomainDefinitionAnnotation(main = "TARGET_NAME", mandatory = false, base = "TARGET_NAME")
  public String rootURL = "";

  @DomainDefinitionAnnotation(main = "NAME", mandatory = false, base = "NAME")
  public String createdBy = "";

  /**
   * Starts at DateTime.kZeroDateTime rather than null.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime createdDate = DateTime.kZeroDateTime;

  @DomainDefinitionAnnotation(main = "TARGET_SYSTEM_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status = "";

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long systemID = 0L;

  @DomainDefinitionAnnotation(main = "TARGET_NAME", mandatory = false, base = "TARGET_NAME")
  public String systemName = "";

  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo = 0;

  private static final long serialVersionUID = -1326016341;
}
