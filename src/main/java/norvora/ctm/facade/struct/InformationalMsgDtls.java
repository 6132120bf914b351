/*
 * Carries a single informational message string, which the constructor sets to empty text so it is
 * never null on a new instance.
 */
package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class InformationalMsgDtls extends Struct<InformationalMsgDtls> {

  public InformationalMsgDtls() {
    informationalMsgText = "";
  }

  @DomainDefinitionAnnotation(main = "INFORMATIONAL_MESSAGE", mandatory = false, base = "INFORMATIONAL_MESSAGE")
  public String informationalMsgText;

  private static final long serialVersionUID = -1726826593L;
}
