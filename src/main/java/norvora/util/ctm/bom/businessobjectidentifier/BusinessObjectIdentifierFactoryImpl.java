package norvora.util.ctm.bom.businessobjectidentifier;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * An implementation of the {@link BusinessObjectIdentifierFactory}.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class BusinessObjectIdentifierFactoryImpl
  implements BusinessObjectIdentifierFactory {

  // One shared instance, created when the class is initialised; get() always returns this same
  // object.
  private static BusinessObjectIdentifierFactory businessObjectIdentifierFactory =
    new BusinessObjectIdentifierFactoryImpl();

  /**
   * Get the business object identifier factory.
   *
   * @return The shared factory instance.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static BusinessObjectIdentifierFactory get() {
    return businessObjectIdentifierFactory;
  }

  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public BusinessObjectIdentifier createBusinessObjectIdentifier(
    String type, String key) {

    return new BusinessObjectIdentifierImpl(createBusinessObjectType(type),
      key);
  }

  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public BusinessObjectIdentifier createBusinessObjectIdentifier(
    BusinessObjectType type, String key) {

    return new BusinessObjectIdentifierImpl(type, key);
  }

  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public BusinessObjectType createBusinessObjectType(String type) {

    // Without a name of its own, the type is shown by its code.
    return new BusinessObjectTypeImpl(type, type);
  }

  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public BusinessObjectType createBusinessObjectType(String type,
    String typeName) {

    return new BusinessObjectTypeImpl(type, typeName);
  }

}
