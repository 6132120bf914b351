package norvora.util.ctm.bom.businessobjectinformation;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * How the business objects of a type are deleted.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public enum DeletionMode {

  /** The record is kept and marked as cancelled. */
  LOGICAL,

  /** The record is removed. */
  PHYSICAL

}
