/*
 * Holds only a change set ID in the CHANGE_SET_ID domain, the same field name and domain as
 * ChangeSetAuditDtls.changeSetID.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class ChangeSetAuditChangeSetID extends
  norvora.util.type.struct.Struct<ChangeSetAuditChangeSetID> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  private static final long serialVersionUID = 999795048L;
}
