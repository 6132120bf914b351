package norvora.util.ctm.bom.businessobjectinformation;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * An implementation of the {@link BusinessObjectInformationFactory}.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public class BusinessObjectInformationFactoryImpl
  implements BusinessObjectInformationFactory {

  // One shared instance, created when the class is initialised; get() always returns this same
  // object.
  private static BusinessObjectInformationFactory businessObjectInformationFactory =
    new BusinessObjectInformationFactoryImpl();

  /**
   * Get the business object information factory.
   *
   * @return The shared factory instance.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  public static BusinessObjectInformationFactory get() {
    return businessObjectInformationFactory;
  }

  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  public BusinessObjectInformation createBusinessObjectInformation(
    String name, BusinessObjectIdentifier boIdentifier) {

    // No details are given here, so getDetails returns null.
    return new BusinessObjectInformationImpl(name, null, boIdentifier);
  }

}
