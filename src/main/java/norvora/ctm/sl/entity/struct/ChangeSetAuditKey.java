/*
 * Holds only the change set audit ID, with the same field and domain as ChangeSetAuditDtls, and is
 * marked INTERNAL like that struct.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetAuditKey extends
  norvora.util.type.struct.Struct<ChangeSetAuditKey> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_AUDIT_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetAuditID = 0l;

  private static final long serialVersionUID = 999795048L;
}
