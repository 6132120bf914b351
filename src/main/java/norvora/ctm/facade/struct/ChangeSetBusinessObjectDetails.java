package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This type holds the change set id, change set name ,
 * business object identifier tab list.
 *
 *
 */
public final class ChangeSetBusinessObjectDetails extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectDetails> {

  /**
   * Type of change set name field, of type CHANGE_SET_NAME.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_NAME", mandatory = false, base = "CHANGE_SET_NAME")
  public String changeSetName = "";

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
   * changeSetID starts at 0, and the name and tab list start empty.
   * ChangeSetBusinessObjectIdentifier uses the same value, which is harmless because Java checks
   * it per class.
   */
  private static final long serialVersionUID = 1346400170L;

}
