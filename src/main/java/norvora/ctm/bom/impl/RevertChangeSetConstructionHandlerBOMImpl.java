package norvora.ctm.bom.impl;

import com.google.inject.Singleton;

import norvora.util.ctm.bom.RevertChangeSetConstructionHandlerBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

import java.util.Set;

import org.w3c.dom.Document;

/**
 * Default handler for constructing the set of business object identifiers
 * contained within a business object which is to be reverted. This
 * implementation constructs no identifiers.
 *
 */
@Singleton
@AccessLevel(RESTRICTED)
public class RevertChangeSetConstructionHandlerBOMImpl
  implements
    RevertChangeSetConstructionHandlerBOM {

  /**
   * Obtain the name of this handler.
   *
   * @return The name of the handler, which is empty.
   */
  @AccessLevel(RESTRICTED)
  public String getName() {

    // This default handler carries no name; the empty string is returned unchanged.
    return "";

  }

  /**
   * Obtain the offset of this handler.
   *
   * @return The offset of this handler, which is zero.
   */
  @AccessLevel(RESTRICTED)
  @Override
  public int getOffset() {

    // The offset is fixed at zero for this default handler.
    return 0;

  }

  /**
   * This method is used for constructing the set of business object
   * identifiers for a business object which is to be reverted.
   *
   * @param businessObjectIdentifier Business object identifier representing
   * business information supplied as part of request.
   * @param businessObjectDocument The business data of the business object.
   *
   * @return Always null, as no identifiers are constructed.
   */
  @Override
  @AccessLevel(RESTRICTED)
  public Set<BusinessObjectIdentifier>
    constructBusinessObjectIdentifiers(
      BusinessObjectIdentifier businessObjectIdentifier,
      Document businessObjectDocument)
      throws AppException, InformationalException {

    // This returns null rather than an empty set. Callers must check for null before iterating,
    // and neither argument is read.
    return null;

  }

  /**
   * Get the type of business object that this service can handle.
   *
   * @return The type of business object.
   */
  @AccessLevel(RESTRICTED)
  @Override
  public BusinessObjectType getType() {

    // A type is requested from the factory on each call; this class keeps nothing between calls.
    return BusinessObjectIdentifierFactoryImpl.get()
      .createBusinessObjectType("");

  }


}
