/*
 * Flat record of a released change set: its own identifier, the identifier of the change set it
 * came from, and the contents text, each starting at zero or empty.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This detail contains the contents of the ChangeSet for a Released Change Set.
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ReleasedChangeSetDtls extends
  norvora.util.type.struct.Struct<ReleasedChangeSetDtls> {

  /**
   * Same name and domain as the only field of ReleasedChangeSetKey, so the value copies into that
   * key directly.
   */
  @DomainDefinitionAnnotation(main = "RELEASED_CHANGE_SET_ID", mandatory = false, base = "INTERNAL_ID")
  public long releasedChangeSetID = 0L;

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false, base = "INTERNAL_ID")
  public long changeSetID = 0L;

  @DomainDefinitionAnnotation(main = "RELEASED_CHANGE_SET_CONTENTS", mandatory = false, base = "RELEASED_CHANGE_SET_CONTENTS")
  public String changeSetContents = "";

  private static final long serialVersionUID = 222111824;
}
