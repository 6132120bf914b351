package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This type holds the list of business object identifiers added
 * to the change set with the change set identifier.
 *
 *
 */
public final class ChangeSetBusinessObjectIDTabListDetails extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectIDTabListDetails> {

  /**
   * Type of change set ID field, of type long.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false, base = "INTERNAL_ID")
  public long changeSetID = 0;

  /**
   * Type of business object ID tab list field, of type BUSINESS_OBJECT_ID_TAB_LIST.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_ID_TAB_LIST", mandatory = false, base = "BUSINESS_OBJECT_ID_TAB_LIST")
  public String businessObjectIdentifierTabList = "";

  /**
   * An unset changeSetID reads as 0 and an unset tab list reads as empty. Changing this value
   * breaks reading earlier serialized instances.
   */
  private static final long serialVersionUID = 137040931L;

}
