package norvora.util.ctm.bom.businessobjectinformation;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Creates business object information.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public interface BusinessObjectInformationFactory {

  /**
   * Creates the information of a business object, without details.
   *
   * @param name
   *          The name of the business object.
   * @param boIdentifier
   *          The identifier of the business object.
   *
   * @return The business object information.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectInformation createBusinessObjectInformation(String name,
    BusinessObjectIdentifier boIdentifier);

}
