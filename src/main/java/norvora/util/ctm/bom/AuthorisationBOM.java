package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * A business object module that decides whether the user may read or write a
 * business object.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface AuthorisationBOM extends BusinessObjectModule {

  /**
   * Checks whether the user is authorised to read the business object.
   *
   * @param boIdentifier
   *          The identifier of the business object.
   *
   * @return Whether the user is authorised to read the business object.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  boolean isUserAuthorizedToRead(BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException;

  /**
   * Checks whether the user is authorised to write the business object.
   *
   * @param boIdentifier
   *          The identifier of the business object.
   *
   * @return Whether the user is authorised to write the business object.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  boolean isUserAuthorizedToWrite(BusinessObjectIdentifier boIdentifier)
    throws AppException, InformationalException;

}
