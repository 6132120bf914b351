/*
 * Identifies a change set by numeric ID together with a target system name, both optional; the
 * constructor sets the ID to zero and the name to empty text.
 */
package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class TransportStatusDetails extends Struct<TransportStatusDetails> {
  
  public TransportStatusDetails() {
    changeSetID = 0L;
    systemName = "";
  }
  
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long changeSetID;

  @DomainDefinitionAnnotation(main = "TARGET_NAME", mandatory = false, base = "TARGET_NAME")
  public String systemName;

  private static final long serialVersionUID = 137040931L;
}
