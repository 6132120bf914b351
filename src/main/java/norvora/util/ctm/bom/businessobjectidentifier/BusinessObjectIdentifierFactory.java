package norvora.util.ctm.bom.businessobjectidentifier;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Creates business object identifiers and business object types.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public interface BusinessObjectIdentifierFactory {

  /**
   * Creates a business object identifier.
   *
   * @param type
   *          The code of the business object type.
   * @param key
   *          The key of the business object.
   *
   * @return The business object identifier.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectIdentifier createBusinessObjectIdentifier(String type,
    String key);

  /**
   * Creates a business object identifier.
   *
   * @param type
   *          The business object type.
   * @param key
   *          The key of the business object.
   *
   * @return The business object identifier.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectIdentifier createBusinessObjectIdentifier(
    BusinessObjectType type, String key);

  /**
   * Creates a business object type whose name is its code.
   *
   * @param type
   *          The code of the business object type.
   *
   * @return The business object type.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectType createBusinessObjectType(String type);

  /**
   * Creates a business object type.
   *
   * @param type
   *          The code of the business object type.
   * @param typeName
   *          The display name of the business object type.
   *
   * @return The business object type.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectType createBusinessObjectType(String type, String typeName);

}
