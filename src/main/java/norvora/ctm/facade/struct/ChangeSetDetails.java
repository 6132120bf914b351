package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This type hold the change set details.
 *
 *
 */
public final class ChangeSetDetails extends
  norvora.util.type.struct.Struct<ChangeSetDetails> {

  /**
   * Show business objects indicator.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false, base = "NORVORA_INDICATOR")
  public boolean showBusinessObjectsInd = false;

  /**
   * Released change set indicator field, of type NORVORA_INDICATOR.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isReleased = false;

  /**
   * Change Set Delete Indicator.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isDeleted = false;

  /**
   * Full Name of the user who deleted the change set, of
   * type FULL_NAME.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String deletedByFullName = "";

  /**
   * Full Name of the user who created the change set.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String createdByFullName = "";

  /**
   * Type of not released indicator field, of type NORVORA_INDICATOR.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isNotReleased = false;

  /**
   * open indicator, of type NORVORA_INDICATOR.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isOpen = false;
  /**
   * Change set details and Business object List which is
   * part of the change set.
   *
   *
   */
  public ChangeSetBusinessObjectLinkDetailsList businessObjects = new ChangeSetBusinessObjectLinkDetailsList();

  /**
   * Change set details.
   *
   *
   */
  public norvora.ctm.sl.entity.struct.ChangeSetDtls dtls = new norvora.ctm.sl.entity.struct.ChangeSetDtls();

  /**
   * A new instance has every indicator false, including both isReleased and isNotReleased. Nothing
   * here keeps those two opposite, so whoever fills the struct must set each one. businessObjects
   * and dtls are created with the struct, so they are not null until reassigned. Changing this
   * value breaks reading earlier serialized instances.
   */
  private static final long serialVersionUID = 875148754L;

}
