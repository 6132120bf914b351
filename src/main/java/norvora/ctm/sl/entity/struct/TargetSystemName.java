package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Retrieves the details associated with a target system
 * based on information supplied via the system name.
 * 
 */
public final class TargetSystemName extends
  norvora.util.type.struct.Struct<TargetSystemName> {

  /**
   * Uses the TARGET_NAME domain, matching systemName in TargetSystemDtls and SystemDetails.
   */
  @DomainDefinitionAnnotation(main = "TARGET_NAME", mandatory = false, base = "TARGET_NAME")
  public String systemName = "";

  private static final long serialVersionUID = -1726826593;
}
