package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.ChangeSet;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity which represents the CHANGESET table
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetFactory extends ChangeSet {

  /**
   * Constructor for the ChangeSet entity.
   *
   */

  private ChangeSetFactory() {
  }

  /**
   * Utility method to return a new instance of ChangeSet.
   * 
   * @return The instance requested.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.sl.entity.intf.ChangeSet newInstance() { 
    // A registered ChangeSet instance is preferred. This factory is created only when getInstance
    // returns null.
    norvora.ctm.sl.entity.intf.ChangeSet result = (norvora.ctm.sl.entity.intf.ChangeSet) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.ChangeSet.class);

    if (result == null) { 
      // Callers get useInstance's return value, cast to the interface.
      result = (norvora.ctm.sl.entity.intf.ChangeSet) ProcessFactory
        .useInstance(new ChangeSetFactory());
    }
    return result;
  }

}
