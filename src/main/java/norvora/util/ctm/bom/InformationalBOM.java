package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.List;

/**
 * A business object module that describes the business objects of its type:
 * their names and details, and the page that shows one of them.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface InformationalBOM extends BusinessObjectModule {

  /**
   * Retrieves the information of one business object.
   *
   * @param boIdentifier
   *          Unique business object identifier, which serves as the identifier
   *          for the relevant business object data.
   *
   * @return The information of the business object.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectInformation getBusinessObjectInformation(
    BusinessObjectIdentifier boIdentifier)
      throws AppException, InformationalException;

  /**
   * Retrieves the information of every business object of the type.
   *
   * @return The information of the business objects.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  List<BusinessObjectInformation> getAllBusinessObjectInformation()
    throws AppException, InformationalException;

  /**
   * Retrieves the name of the page that shows a business object of the type.
   *
   * @return The home page name, or null or an empty string when there is none.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  String getHomePage() throws AppException, InformationalException;

  /**
   * Retrieves the parameters of the home page for one business object.
   *
   * @param boIdentifier
   *          Unique business object identifier, which serves as the identifier
   *          for the relevant business object data.
   *
   * @return The home page parameters, or null when there are none.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  String getHomePageParameters(BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException;

}
