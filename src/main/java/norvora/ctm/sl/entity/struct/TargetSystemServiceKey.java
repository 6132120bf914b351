package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 *
 * Retrieves details associated with a target system service based on 
 * service's unique identifier
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class TargetSystemServiceKey extends
  norvora.util.type.struct.Struct<TargetSystemServiceKey> {

  /**
   * Holds the same single serviceID field as TargetSystemServiceIDKey. Only this key carries
   * INTERNAL access.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long serviceID = 0L;

  private static final long serialVersionUID = 999795048;
}
