/*
 * Holds only the apply-history ID, with the same field name and domain as
 * ChangeSetApplyHistoryDtls, and carries the same INTERNAL access level marking.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetApplyHistoryKey extends
  norvora.util.type.struct.Struct<ChangeSetApplyHistoryKey> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_APPLY_HISTORY_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long changeSetApplyHistoryID = 0l;

  private static final long serialVersionUID = 999795048L;
}
