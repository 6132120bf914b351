package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This type holds the business object Home page details.
 *
 *
 */
public final class BusinessObjectHomePageDetails extends
  norvora.util.type.struct.Struct<BusinessObjectHomePageDetails> {

  /**
   * Home Page Name
   *
   *
   */
  @DomainDefinitionAnnotation(main = "HOME_PAGE_NAME", mandatory = false, base = "HOME_PAGE_NAME")
  public String homePageName = "";

  /**
   * Home page parameters
   *
   *
   */
  @DomainDefinitionAnnotation(main = "HOME_PAGE_PARAMETER", mandatory = false, base = "HOME_PAGE_PARAMETER")
  public String homePageParameter = "";


  /**
   * Both fields start as empty strings, not null, on a new instance. Changing this value breaks
   * reading previously serialized instances.
   */
  private static final long serialVersionUID = -552084634L;

}
