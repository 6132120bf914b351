package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This key contains the unique identifier of the Release Change Set.
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ReleasedChangeSetKey extends
  norvora.util.type.struct.Struct<ReleasedChangeSetKey> {

  /**
   * Has the same domain and zero default as ReleasedChangeSetDtls.releasedChangeSetID, so the
   * value copies straight across.
   */
  @DomainDefinitionAnnotation(main = "RELEASED_CHANGE_SET_ID", mandatory = false, base = "INTERNAL_ID")
  public long releasedChangeSetID = 0L;

  private static final long serialVersionUID = 999795048;
}
