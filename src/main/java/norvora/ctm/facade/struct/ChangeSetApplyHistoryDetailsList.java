package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This structure contains the apply history list details.
 * along with remote system indicator.
 *
 *
 */
public final class ChangeSetApplyHistoryDetailsList extends
  norvora.util.type.struct.Struct<ChangeSetApplyHistoryDetailsList> {

  /**
   * To check whether current system is Norvora or remote system.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "NORVORA_INDICATOR",
    mandatory = false, base = "NORVORA_INDICATOR")
  public boolean hasRemoteSystemInd = false;

  /**
   * List of all the apply undo history details.
   *
   *
   */
  public final norvora.util.type.ValueList<ChangeSetApplyHistoryDetails> dtlsList = new norvora.util.type.ValueList<ChangeSetApplyHistoryDetails>(
    ChangeSetApplyHistoryDetails.class);

  /**
   * dtlsList is final, so fill it in place because it cannot be swapped for another list. It
   * starts empty, and hasRemoteSystemInd starts false.
   */
  private static final long serialVersionUID = -282991699L;

}
