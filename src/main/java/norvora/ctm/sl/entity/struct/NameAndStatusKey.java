/*
 * Pairs a name in the SYSTEM_SERVICE_CODE domain with a status in the TARGET_SYSTEM_STATUS domain,
 * both code table codes, non-mandatory and empty by default.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class NameAndStatusKey extends
  norvora.util.type.struct.Struct<NameAndStatusKey> {

  @DomainDefinitionAnnotation(main = "SYSTEM_SERVICE_CODE", mandatory = false,
    base = "CODETABLE_CODE")
  public java.lang.String name = "";

  @DomainDefinitionAnnotation(main = "TARGET_SYSTEM_STATUS", mandatory = false,
    base = "CODETABLE_CODE")
  public java.lang.String status = "";

  private static final long serialVersionUID = -552084634L;
}
