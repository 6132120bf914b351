package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This type holds the business object type identifier and
 * the associated change set ID and name.
 *
 *
 */
public final class BusinessObjectTypeTabListDetails extends
  norvora.util.type.struct.Struct<BusinessObjectTypeTabListDetails> {

  /**
   * Type of the changeSet ID field, of type long.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false, base = "INTERNAL_ID")
  public long changeSetID = 0;

  /**
   * Type of business object ID field, of type BUSINESS_OBJECT_ID_TAB_LIST.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_ID_TAB_LIST", mandatory = false, base = "BUSINESS_OBJECT_ID_TAB_LIST")
  public String businessObjectTypeIDTabList = "";

  /**
   * Type of change set name field, of type CHANGE_SET_NAME.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_NAME", mandatory = false, base = "CHANGE_SET_NAME")
  public String changeSetName = "";

  /**
   * An unset changeSetID reads as 0 and unset strings read as empty, not null. Changing this value
   * stops instances serialized earlier from being read back.
   */
  private static final long serialVersionUID = -194344766L;

}
