package norvora.ctm.facade.struct;

/**
 * This structure contains a list of change sets.
 *
 */
public final class ChangeSetDetailsList extends
  norvora.util.type.struct.Struct<ChangeSetDetailsList> {

  /**
   * The change set rows; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<ChangeSetListDetails> dtlsList = new norvora.util.type.ValueList<ChangeSetListDetails>(
    ChangeSetListDetails.class);

  private static final long serialVersionUID = 1097908270L;

}
