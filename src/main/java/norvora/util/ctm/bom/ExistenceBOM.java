package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import org.w3c.dom.Document;

/**
 * A business object module that tells whether a business object exists.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface ExistenceBOM extends BusinessObjectModule {

  /**
   * Checks whether the business object exists in the underlying data store.
   *
   * @param boIdentifier
   *          Unique business object identifier, which serves as the identifier
   *          for the relevant business object data.
   * @param boDocument
   *          The business object representation in XML format.
   *
   * @return Whether the business object exists.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  boolean isBusinessObjectExist(BusinessObjectIdentifier boIdentifier,
    Document boDocument) throws AppException, InformationalException;

}
