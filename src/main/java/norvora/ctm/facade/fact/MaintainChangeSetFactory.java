package norvora.ctm.facade.fact;

import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * ChangeSet consists of collection of business objects which can be transported
 * between systems. The business objects in the change set are ordered using
 * dependency. The dependency of the business object is delegated to the concerning
 * type's specialist which may resolve it statically or dynamically. If all the
 * business objects are dependency resolved then it can be moved to other norvora
 * systems using xml file and when it is applied to the other norvora systems, it
 * reverts the last previous successful apply if there is any unacceptable change.
 *
 * Change Set can be undone without action or with linear, circular and partial
 * revert action. While applying change set, the applied change set version and
 * revert action is saved and it is used as input for further undo action and
 * for partial revert, the selected apply version and the further applied changes
 * ids are saved on the apply history table.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class MaintainChangeSetFactory extends
  norvora.ctm.facade.impl.MaintainChangeSet {

  /**
   * Private, so new instances come only from newInstance below.
   */
  private MaintainChangeSetFactory() {
  }

  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.facade.intf.MaintainChangeSet newInstance()
    {

    // A registered implementation of the interface is looked up first and, when present, returned
    // instead of this class.
    norvora.ctm.facade.intf.MaintainChangeSet result =
      (norvora.ctm.facade.intf.MaintainChangeSet) ProcessFactory.getInstance(
        norvora.ctm.facade.intf.MaintainChangeSet.class);

    if (result == null) {
      // Only when nothing is registered is a new factory built, and callers receive what
      // useInstance returns rather than the bare object.
      result = (norvora.ctm.facade.intf.MaintainChangeSet) ProcessFactory.useInstance(
        new MaintainChangeSetFactory());
    }

    return result;
  }

}
