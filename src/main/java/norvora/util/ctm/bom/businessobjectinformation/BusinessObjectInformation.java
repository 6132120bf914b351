package norvora.util.ctm.bom.businessobjectinformation;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Describes one business object: its identifier, its name and its details.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public interface BusinessObjectInformation {

  /**
   * Get the name of the business object.
   *
   * @return The business object name.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  String getName();

  /**
   * Get the details of the business object.
   *
   * @return The business object details, or null when there are none.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  String getDetails();

  /**
   * Get the identifier of the business object.
   *
   * @return The business object identifier.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectIdentifier getBusinessObjectIdentifier();

}
