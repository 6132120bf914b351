package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This structure contains the business object member details,
 * its type, related business object and added by details.
 *
 *
 */
public final class ChangeSetBusinessObjectLinkDetails extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectLinkDetails> {

  /**
   * Name of the Business Object, which is member of the change set.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "BUSINESS_OBJECT_NAME",
    mandatory = false, base = "BUSINESS_OBJECT_NAME")
  public String businessObjectName = "";

  /**
   * Type of the Business Object, which is member of the change set.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "BUSINESS_OBJECT_TYPE",
    mandatory = false, base = "BUSINESS_OBJECT_TYPE")
  public String businessObjectType = "";

  /**
   * Type of related business object.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "RELATED_BUSINESS_OBJECT",
    mandatory = false, base = "RELATED_BUSINESS_OBJECT")
  public String relatedBusinessObject = "";

  /**
   * Full Name of the user who added the business object.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String addedByFullName = "";

  /**
   * User exists indicator for added by user name.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isAddedByUserExists = false;

  /**
   * Business Object Home Page Indicator
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "BOOLEAN_TYPE",
    mandatory = false, base = "BOOLEAN_TYPE")
  public boolean hasBusinessObjectHomePage = false;

  /**
   * Business Object details.
   *
   *
   */
  public norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDtls dtls = new norvora.ctm.sl.entity.struct.ChangeSetBusinessObjectLinkDtls();

  /**
   * On a new instance the strings are empty, both indicators are false and dtls is already
   * created, so readers need no null check until a field is reassigned. Java serialization
   * compares this value with the reading class, and changing it stops instances written earlier
   * from being read back.
   */
  private static final long serialVersionUID = 1510184137L;

}
