package norvora.ctm.facade.base;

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
public abstract class MaintainChangeSet implements
  norvora.ctm.facade.intf.MaintainChangeSet {

}
