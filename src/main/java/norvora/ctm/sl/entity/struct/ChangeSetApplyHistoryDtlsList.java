package norvora.ctm.sl.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This structure contains a list of change set apply history rows.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetApplyHistoryDtlsList extends
  norvora.util.type.struct.Struct<ChangeSetApplyHistoryDtlsList> {

  /**
   * The change set apply history rows; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<ChangeSetApplyHistoryDtls> dtls = new norvora.util.type.ValueList<ChangeSetApplyHistoryDtls>(
    ChangeSetApplyHistoryDtls.class);

  private static final long serialVersionUID = 1347817549L;

}
