package norvora.util.ctm.bom;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.Set;

/**
 * A business object module that supplies the security identifiers a user must
 * hold to read or write business objects of its type.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface SecurityBOM extends BusinessObjectModule {

  /**
   * Retrieves the read security identifiers of the business object type.
   *
   * @return The read security identifiers, or null when there are none.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  Set<String> getReadSecurityIdentifier()
    throws AppException, InformationalException;

  /**
   * Retrieves the write security identifiers of the business object type.
   *
   * @return The write security identifiers, or null when there are none.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  Set<String> getWriteSecurityIdentifier()
    throws AppException, InformationalException;

}
