package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Used to retrieve a system service's details based on its unique identifier.
 * 
 */
public final class TargetSystemServiceIDKey extends
  norvora.util.type.struct.Struct<TargetSystemServiceIDKey> {

  /**
   * Has the same domain and zero default as TargetSystemServiceDtls.serviceID.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long serviceID = 0L;

  private static final long serialVersionUID = 999795048;
}
