package norvora.util.ctm.bom.businessobjectidentifier;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The type of a business object: a code and a display name. Two types are
 * equal when their codes are equal; the string form of a type is its code.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public interface BusinessObjectType {

  /**
   * Get the code of the type.
   *
   * @return The type code.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  String get();

  /**
   * Get the display name of the type.
   *
   * @return The type name.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  String getTypeName();

}
