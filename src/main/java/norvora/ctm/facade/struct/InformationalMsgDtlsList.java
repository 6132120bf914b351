package norvora.ctm.facade.struct;

/**
 * This structure contains a list of informational messages.
 *
 */
public final class InformationalMsgDtlsList extends
  norvora.util.type.struct.Struct<InformationalMsgDtlsList> {

  /**
   * The informational messages; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<InformationalMsgDtls> dtls = new norvora.util.type.ValueList<InformationalMsgDtls>(
    InformationalMsgDtls.class);

  private static final long serialVersionUID = 810208063L;

}
