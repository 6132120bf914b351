package norvora.ctm.sl.entity.struct;

/**
 * This structure contains a list of system details.
 *
 */
public final class SystemDetailsList extends
  norvora.util.type.struct.Struct<SystemDetailsList> {

  /**
   * The system details; the list is final, so fill it in place.
   *
   */
  public final norvora.util.type.ValueList<SystemDetails> dtls = new norvora.util.type.ValueList<SystemDetails>(
    SystemDetails.class);

  private static final long serialVersionUID = -978733007L;

}
