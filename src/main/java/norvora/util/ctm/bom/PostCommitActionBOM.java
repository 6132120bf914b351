package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import org.w3c.dom.Document;

/**
 * A business object module that acts after the changes to a business object
 * have been committed.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface PostCommitActionBOM extends BusinessObjectModule {

  /**
   * This method is invoked when the amendments for a business object have been
   * committed.
   *
   * @param boIdentifier
   *          The identifier of the business object which has been committed.
   * @param action
   *          The action which has been completed.
   * @param document
   *          The committed data of the business object.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  void postCommit(BusinessObjectIdentifier boIdentifier, String action,
    Document document) throws AppException, InformationalException;

}
