/*
 * Key made of two strings, a code-table status code and a target name, both defaulting to empty;
 * it carries no identifier.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Key holding a target system's status and name.
 */
public final class SystemNameAndStatusKey extends
  norvora.util.type.struct.Struct<SystemNameAndStatusKey> {

  /**
   * Code from the target system status code table, the same domain that TargetSystemDtls.status
   * uses.
   */
  @DomainDefinitionAnnotation(main = "TARGET_SYSTEM_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status = "";

  @DomainDefinitionAnnotation(main = "TARGET_NAME", mandatory = false, base = "TARGET_NAME")
  public String systemName = "";

  private static final long serialVersionUID = -552084634;
}
