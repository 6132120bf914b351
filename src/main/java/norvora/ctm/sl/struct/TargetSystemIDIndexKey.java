package norvora.ctm.sl.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * This structure is used to pass a single key systemID.
 * 
 * 
 */
public final class TargetSystemIDIndexKey extends
  Struct<TargetSystemIDIndexKey> {

  /** The system ID. */
  @DomainDefinitionAnnotation(
    main = "INTERNAL_ID",
    mandatory = false,
    base = "INTERNAL_ID")
  public long systemID = 0L;

  /** The serial version number. */
  private static final long serialVersionUID = 999795048L;

}
