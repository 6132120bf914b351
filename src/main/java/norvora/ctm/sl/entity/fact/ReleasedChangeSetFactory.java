package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.ReleasedChangeSet;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity which represents the RELEASEDCHANGESET table
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ReleasedChangeSetFactory extends ReleasedChangeSet {

  /**
   * Constructor for the ReleasedChangeSet entity.
   *
   */

  private ReleasedChangeSetFactory() {
  }

  /**
   * Utility method to return a new instance of ReleasedChangeSet.
   * 
   * @return The instance requested.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.sl.entity.intf.ReleasedChangeSet newInstance() { 
    // A registered ReleasedChangeSet instance is used when present. This factory is built only
    // when getInstance returns null.
    norvora.ctm.sl.entity.intf.ReleasedChangeSet result = (norvora.ctm.sl.entity.intf.ReleasedChangeSet) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.ReleasedChangeSet.class);

    if (result == null) { 
      // Callers receive the result of useInstance, cast to the interface.
      result = (norvora.ctm.sl.entity.intf.ReleasedChangeSet) ProcessFactory
        .useInstance(new ReleasedChangeSetFactory());
    }
    return result;
  }

}
