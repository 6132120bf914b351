package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.ChangeSetBusinessObjectLink;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity which represents the CHANGESETBUSINESSOBJECTLINK table
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetBusinessObjectLinkFactory extends ChangeSetBusinessObjectLink {

  /**
   * Constructor for the ChangeSetBusinessObjectLink entity.
   *
   */

  private ChangeSetBusinessObjectLinkFactory() {
  }

  /**
   * Utility method to return a new instance of ChangeSetBusinessObjectLink.
   * 
   * @return The instance requested.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.sl.entity.intf.ChangeSetBusinessObjectLink newInstance() { 
    // An instance already registered for ChangeSetBusinessObjectLink takes precedence. This
    // factory is constructed only when getInstance returns null.
    norvora.ctm.sl.entity.intf.ChangeSetBusinessObjectLink result = (norvora.ctm.sl.entity.intf.ChangeSetBusinessObjectLink) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.ChangeSetBusinessObjectLink.class);

    if (result == null) { 
      // Returns the value from useInstance, cast to the interface, rather than the newly built
      // factory object directly.
      result = (norvora.ctm.sl.entity.intf.ChangeSetBusinessObjectLink) ProcessFactory
        .useInstance(new ChangeSetBusinessObjectLinkFactory());
    }
    return result;
  }

}
