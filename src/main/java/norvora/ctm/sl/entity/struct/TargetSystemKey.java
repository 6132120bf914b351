package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Retrieves a target system's details based on information supplied via this key
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class TargetSystemKey extends
  norvora.util.type.struct.Struct<TargetSystemKey> {

  /**
   * Holds the same single field as TargetSystemIDKey. This key is marked INTERNAL access, while
   * that one carries no access level.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long systemID = 0L;

  private static final long serialVersionUID = 999795048;
}
