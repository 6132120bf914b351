/*
 * Has the same name and status fields and domains as NameAndStatusKey plus a long systemID under
 * INTERNAL_ID; it does not inherit from NameAndStatusKey, so values must be copied field by field.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class NameSystemIDAndStatusKey extends
  norvora.util.type.struct.Struct<NameSystemIDAndStatusKey> {

  @DomainDefinitionAnnotation(main = "SYSTEM_SERVICE_CODE", mandatory = false,
    base = "CODETABLE_CODE")
  public java.lang.String name = "";

  @DomainDefinitionAnnotation(main = "TARGET_SYSTEM_STATUS", mandatory = false,
    base = "CODETABLE_CODE")
  public java.lang.String status = "";

  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long systemID = 0l;

  private static final long serialVersionUID = -1209429835L;
}
