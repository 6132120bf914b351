package norvora.ctm.sl.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This structure contains a list of change set rows.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetDtlsList extends
  norvora.util.type.struct.Struct<ChangeSetDtlsList> {

  /**
   * The change set rows; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<ChangeSetDtls> dtls = new norvora.util.type.ValueList<ChangeSetDtls>(
    ChangeSetDtls.class);

  private static final long serialVersionUID = -33702937L;

}
