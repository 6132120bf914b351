/*
 * Holds only a change set ID under the plain INTERNAL_ID domain, matching
 * ChangeSetDtls.changeSetID, and is marked INTERNAL like that struct.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetKey extends
  norvora.util.type.struct.Struct<ChangeSetKey> {

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  private static final long serialVersionUID = 999795048L;
}
