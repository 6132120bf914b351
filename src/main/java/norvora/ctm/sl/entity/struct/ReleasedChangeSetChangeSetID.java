/*
 * Holds only a change set ID in the CHANGE_SET_ID domain, the field name and domain that the
 * audit, link and history structs share.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class ReleasedChangeSetChangeSetID extends
  norvora.util.type.struct.Struct<ReleasedChangeSetChangeSetID> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  private static final long serialVersionUID = 999795048L;
}
