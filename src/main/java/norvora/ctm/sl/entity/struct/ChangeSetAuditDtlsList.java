package norvora.ctm.sl.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This structure contains a list of change set audit rows.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetAuditDtlsList extends
  norvora.util.type.struct.Struct<ChangeSetAuditDtlsList> {

  /**
   * The change set audit rows; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<ChangeSetAuditDtls> dtls = new norvora.util.type.ValueList<ChangeSetAuditDtls>(
    ChangeSetAuditDtls.class);

  private static final long serialVersionUID = 999371518L;

}
