package norvora.ctm.sl.entity.struct;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This structure contains a list of change set business object link rows.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetBusinessObjectLinkDtlsList extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectLinkDtlsList> {

  /**
   * The change set business object link rows; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<ChangeSetBusinessObjectLinkDtls> dtls = new norvora.util.type.ValueList<ChangeSetBusinessObjectLinkDtls>(
    ChangeSetBusinessObjectLinkDtls.class);

  private static final long serialVersionUID = 686887488L;

}
