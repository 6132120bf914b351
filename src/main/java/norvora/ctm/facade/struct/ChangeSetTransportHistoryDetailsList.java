package norvora.ctm.facade.struct;

/**
 * This structure contains the transport history of a change set.
 *
 */
public final class ChangeSetTransportHistoryDetailsList extends
  norvora.util.type.struct.Struct<ChangeSetTransportHistoryDetailsList> {

  /**
   * The transport history records; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<ChangeSetTransportHistoryDetails> dtlsList = new norvora.util.type.ValueList<ChangeSetTransportHistoryDetails>(
    ChangeSetTransportHistoryDetails.class);

  private static final long serialVersionUID = 954867203L;

}
