package norvora.util.ctm.bom.businessobjectidentifier;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Identifies one business object by its type and its key. Two identifiers are
 * equal when their type codes and keys are equal; the string form of an
 * identifier is <code>type/key</code>.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public interface BusinessObjectIdentifier {

  /**
   * Get the type of the business object.
   *
   * @return The business object type.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectType getBusinessObjectType();

  /**
   * Get the key of the business object within its type.
   *
   * @return The business object key.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  String getBusinessObjectKey();

}
