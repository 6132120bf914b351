package norvora.ctm.sl.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This structure contains a list of target system service rows.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class TargetSystemServiceDtlsList extends
  norvora.util.type.struct.Struct<TargetSystemServiceDtlsList> {

  /**
   * The target system service rows; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<TargetSystemServiceDtls> dtls = new norvora.util.type.ValueList<TargetSystemServiceDtls>(
    TargetSystemServiceDtls.class);

  private static final long serialVersionUID = 1007876554L;

}
