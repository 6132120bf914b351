package norvora.ctm.sl.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This structure contains a list of business object audit rows.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class BusinessObjectAuditDtlsList extends
  norvora.util.type.struct.Struct<BusinessObjectAuditDtlsList> {

  /**
   * The business object audit rows; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<BusinessObjectAuditDtls> dtls = new norvora.util.type.ValueList<BusinessObjectAuditDtls>(
    BusinessObjectAuditDtls.class);

  private static final long serialVersionUID = 696766289L;

}
