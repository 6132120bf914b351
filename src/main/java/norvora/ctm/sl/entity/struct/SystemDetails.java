/*
 * Pairs a system's internal identifier with its name; both fields default to zero and empty, and
 * neither is marked mandatory by its domain annotation.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Contains information about a system
 * 
 */
public final class SystemDetails extends norvora.util.type.struct.Struct<SystemDetails> {

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long systemID = 0L;

  @DomainDefinitionAnnotation(main = "TARGET_NAME", mandatory = false, base = "TARGET_NAME")
  public String systemName = "";

  private static final long serialVersionUID = 137040931;
}
