package norvora.util.ctm.bom.businessobjectinformation;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * An implementation of {@link BusinessObjectInformation}.
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
final class BusinessObjectInformationImpl implements BusinessObjectInformation {

  /** The business object name. */
  private final String mName;

  /** The business object details. */
  private final String mDetails;

  /** The business object identifier. */
  private final BusinessObjectIdentifier mBusinessObjectIdentifier;

  /**
   * Create an instance of {@link BusinessObjectInformationImpl}.
   *
   * @param name
   *          The name of the business object.
   * @param details
   *          The details of the business object, or null.
   * @param boIdentifier
   *          The identifier of the business object.
   */
  BusinessObjectInformationImpl(String name, String details,
    BusinessObjectIdentifier boIdentifier) {
    mName = name;
    mDetails = details;
    mBusinessObjectIdentifier = boIdentifier;
  }

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getName() {
    return mName;
  }

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getDetails() {
    return mDetails;
  }

  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public BusinessObjectIdentifier getBusinessObjectIdentifier() {
    return mBusinessObjectIdentifier;
  }

}
