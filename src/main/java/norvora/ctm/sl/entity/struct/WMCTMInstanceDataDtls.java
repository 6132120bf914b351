/*
 * Holds one workflow instance data row for a business object: an identifier, the object's
 * identifier string, an action code and a document body; its access level is RESTRICTED rather
 * than INTERNAL.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Workflow MCTM instance data details.
 * 
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class WMCTMInstanceDataDtls extends
  norvora.util.type.struct.Struct<WMCTMInstanceDataDtls> {

  @DomainDefinitionAnnotation(main = "WM_INST_DATA_ID", mandatory = false, base = "WM_INST_DATA_ID")
  public long wmInstDataID = 0L;

  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_ID", mandatory = false, base = "BUSINESS_OBJECT_ID")
  public String boIdentifier = "";

  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_LINK_ACTION_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String boAction = "";

  /**
   * Shares the RELEASED_CHANGE_SET_CONTENTS domain with ReleasedChangeSetDtls.changeSetContents,
   * so both text fields follow the same domain rules.
   */
  @DomainDefinitionAnnotation(main = "RELEASED_CHANGE_SET_CONTENTS", mandatory = false, base = "RELEASED_CHANGE_SET_CONTENTS")
  public String boDocument = "";

  private static final long serialVersionUID = -1561182440;
}
