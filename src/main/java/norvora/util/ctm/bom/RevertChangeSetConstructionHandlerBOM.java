package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.Set;

import org.w3c.dom.Document;

/**
 * A business object module that names the further business objects to be
 * included when a business object is reverted.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface RevertChangeSetConstructionHandlerBOM
  extends BusinessObjectModule {

  /**
   * Constructs the set of business object identifiers for a business object
   * which is to be reverted.
   *
   * @param businessObjectIdentifier
   *          The identifier of the business object to be reverted.
   * @param businessObjectDocument
   *          The business data of the business object.
   *
   * @return The identifiers of the business objects, or null when there are
   *         none.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  Set<BusinessObjectIdentifier> constructBusinessObjectIdentifiers(
    BusinessObjectIdentifier businessObjectIdentifier,
    Document businessObjectDocument)
      throws AppException, InformationalException;

}
