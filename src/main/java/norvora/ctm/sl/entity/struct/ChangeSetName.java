/*
 * Holds only a change set name, with the same field name and CHANGE_SET_NAME domain as
 * ChangeSetDtls.changeSetName.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class ChangeSetName extends
  norvora.util.type.struct.Struct<ChangeSetName> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_NAME", mandatory = false,
    base = "CHANGE_SET_NAME")
  public java.lang.String changeSetName = "";

  private static final long serialVersionUID = -1726826593L;
}
