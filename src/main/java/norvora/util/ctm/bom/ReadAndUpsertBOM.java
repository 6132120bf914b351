package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import org.w3c.dom.Document;

/**
 * A business object module that converts a business object to its XML
 * representation and stores a business object from that representation.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface ReadAndUpsertBOM extends BusinessObjectModule {

  /**
   * Converts the content of a business object into an XML document.
   *
   * @param boIdentifier
   *          Unique business object identifier, which serves as the identifier
   *          for the relevant business object data.
   *
   * @return The XML document holding the business object.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  Document convertBusinessObjectContentToXML(
    BusinessObjectIdentifier boIdentifier)
      throws AppException, InformationalException;

  /**
   * Inserts or updates the business object held in the XML document.
   *
   * @param boIdentifier
   *          Unique business object identifier, which serves as the identifier
   *          for the relevant business object data.
   * @param document
   *          The XML document holding the business object.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  void upsert(BusinessObjectIdentifier boIdentifier, Document document)
    throws AppException, InformationalException;

}
