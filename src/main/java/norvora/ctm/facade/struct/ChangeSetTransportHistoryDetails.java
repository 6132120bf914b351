/*
 * Pairs a stored transport-history record with the transporting user's full name and a flag on
 * whether that user exists; the constructor creates the nested record, empties the name and sets
 * the flag to false.
 */
package norvora.ctm.facade.struct;

import norvora.ctm.sl.entity.struct.ChangeSetTransportHistoryDtls;
import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ChangeSetTransportHistoryDetails extends Struct<ChangeSetTransportHistoryDetails> {
  
  public ChangeSetTransportHistoryDetails() {
    // Each instance owns a new nested record, so dtls is non-null from construction.
    dtls = new ChangeSetTransportHistoryDtls();
    isTransportedByUserExists = false;
    transportedByFullName = "";
  }
  
  public ChangeSetTransportHistoryDtls dtls;

  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String transportedByFullName;

  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isTransportedByUserExists;

  private static final long serialVersionUID = 2060268486L;
}
