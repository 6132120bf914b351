/*
 * Holds only the transport-history ID, with the same field name and domain as
 * ChangeSetTransportHistoryDtls, and carries the same INTERNAL access level marking.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetTransportHistoryKey extends
  norvora.util.type.struct.Struct<ChangeSetTransportHistoryKey> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_TRANSPORT_HISTORY_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long changeSetTransportHistoryID = 0l;

  private static final long serialVersionUID = 999795048L;
}
