/*
 * Holds only a change set ID, using the same field name and CHANGE_SET_ID domain as
 * ChangeSetBusinessObjectLinkDtls.changeSetID.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class ChangeSetBusinessObjectLinkChangeSetID extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectLinkChangeSetID> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  private static final long serialVersionUID = 999795048L;
}
