package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * This structure holds an action identifier used in apply change set action.
 *
 *
 */
public final class ActionKey extends norvora.util.type.struct.Struct<ActionKey> {

  /**
   * Action Identifier.
   *
   *
   */
  @DomainDefinitionAnnotation(
    main = "ACTION_ID_PROPERTY",
    mandatory = false, base = "ACTION_ID_PROPERTY")
  public String actionString = "";

  /**
   * Java serialization matches this value against the reading class, so changing it breaks reading
   * previously serialized instances.
   */
  private static final long serialVersionUID = -1726826593L;

}
