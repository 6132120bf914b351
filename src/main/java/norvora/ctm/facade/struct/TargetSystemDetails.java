package norvora.ctm.facade.struct;

/**
 * This structure contains the details of the target system a change set is transported to.
 *
 */
public final class TargetSystemDetails extends
  norvora.util.type.struct.Struct<TargetSystemDetails> {

  /**
   * The target system details.
   *
   */
  public norvora.ctm.sl.entity.struct.TargetSystemDtls dtls = new norvora.ctm.sl.entity.struct.TargetSystemDtls();

  private static final long serialVersionUID = 1979412194L;

}
