package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Retrieves system information when supplied with a system ID and the service's name.
 *  
 */
public final class SystemIDAndServiceNameKey extends
  norvora.util.type.struct.Struct<SystemIDAndServiceNameKey> {

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long systemID = 0L;

  /**
   * Holds a SYSTEM_SERVICE_CODE code-table code in the same domain as
   * TargetSystemServiceDtls.name. It does not hold free text.
   */
  @DomainDefinitionAnnotation(main = "SYSTEM_SERVICE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String name = "";

  private static final long serialVersionUID = 137040931;
}
