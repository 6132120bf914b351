package norvora.ctm.sl.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This structure contains a list of target system rows.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class TargetSystemDtlsList extends
  norvora.util.type.struct.Struct<TargetSystemDtlsList> {

  /**
   * The target system rows; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<TargetSystemDtls> dtls = new norvora.util.type.ValueList<TargetSystemDtls>(
    TargetSystemDtls.class);

  private static final long serialVersionUID = 1446612661L;

}
