package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.Set;

/**
 * A business object module that names the business objects a business object
 * depends upon.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface DependentBOM extends BusinessObjectModule {

  /**
   * Retrieves the identifiers of the business objects that the business object
   * depends upon.
   *
   * @param boIdentifier
   *          Unique business object identifier, which serves as the identifier
   *          for the relevant business object data.
   *
   * @return The identifiers of the dependent business objects, or null to stop
   *         the search for dependencies.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier boIdentifier)
      throws AppException, InformationalException;

}
