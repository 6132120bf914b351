package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Contains information that pertains to a specific status of a change set.
 *  
 */
public final class StatusKey extends norvora.util.type.struct.Struct<StatusKey> {

  /**
   * Holds a CHANGE_SET_STATUS code-table code and is empty when unset.
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status = "";

  private static final long serialVersionUID = -1726826593;
}
