package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This structure contains the list of business object members
 * of the change set along with change set name.
 *
 *
 */
public final class ChangeSetBusinessObjectLinkDetailsList extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectLinkDetailsList> {

  /**
   * Name of the change set.
   *
   *
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_NAME", mandatory = false, base = "CHANGE_SET_NAME")
  public String changeSetName = "";

  /**
   * Business Object members of the change set.
   *
   *
   */
  public final norvora.util.type.ValueList<ChangeSetBusinessObjectLinkDetails> dtlsList = new norvora.util.type.ValueList<ChangeSetBusinessObjectLinkDetails>(
    ChangeSetBusinessObjectLinkDetails.class);

  /**
   * dtlsList is final and bound to ChangeSetBusinessObjectLinkDetails, so add entries to it rather
   * than replacing it. It starts empty, and so does changeSetName.
   */
  private static final long serialVersionUID = -598172688L;

}
