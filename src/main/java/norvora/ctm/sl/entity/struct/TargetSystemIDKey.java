package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Key used to retrieve a system's details based on its unique identifier.
 * 
 */
public final class TargetSystemIDKey extends
  norvora.util.type.struct.Struct<TargetSystemIDKey> {

  /**
   * Has the same domain and zero default as TargetSystemDtls.systemID.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long systemID = 0L;

  private static final long serialVersionUID = 999795048;
}
