package norvora.ctm.sl.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This structure contains a list of change set transport history rows.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetTransportHistoryDtlsList extends
  norvora.util.type.struct.Struct<ChangeSetTransportHistoryDtlsList> {

  /**
   * The change set transport history rows; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<ChangeSetTransportHistoryDtls> dtls = new norvora.util.type.ValueList<ChangeSetTransportHistoryDtls>(
    ChangeSetTransportHistoryDtls.class);

  private static final long serialVersionUID = 425473586L;

}
