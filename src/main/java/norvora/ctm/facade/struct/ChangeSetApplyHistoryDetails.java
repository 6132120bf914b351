package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This type holds the list of apply history details.
 *
 *
 */
public final class ChangeSetApplyHistoryDetails extends
  norvora.util.type.struct.Struct<ChangeSetApplyHistoryDetails> {

  /**
   * Applied by User full name.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String appliedByFullName = "";

  /**
   * User exists indicator for applied by user name.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isAppliedByUserExists = false;

  /**
   * Change Set apply history details.
   *
   *
   */
  public norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls dtls = new norvora.ctm.sl.entity.struct.ChangeSetApplyHistoryDtls();

  /**
   * dtls is created with the struct, so a new instance never has it null. Changing this value
   * breaks reading instances serialized with the current one.
   */
  private static final long serialVersionUID = 1158248506L;

}
