package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import org.w3c.dom.Document;

/**
 * A business object module that acts before the changes to a business object
 * are committed.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface PreCommitActionBOM extends BusinessObjectModule {

  /**
   * This method is invoked when the amendments for a business object have been
   * prepared but have not yet been committed.
   *
   * @param boIdentifier
   *          The identifier of the business object which is to be committed.
   * @param action
   *          The action which is to be completed.
   * @param document
   *          The data to be committed for the business object.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  void preCommit(BusinessObjectIdentifier boIdentifier, String action,
    Document document) throws AppException, InformationalException;

}
