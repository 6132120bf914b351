package norvora.ctm.changeset.impl;

import norvora.ctm.changeset.common.impl.PreCommitActionTypeBOMInvoker;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

import org.w3c.dom.Document;

/**
 * An operation that applies or reverts a ChangeSet.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetApplyOperation {

  /**
   * Sets the ChangeSet to be applied.
   *
   * @param norvoraChangeSet
   *          An instance of the ChangeSet to be applied
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(ChangeSet norvoraChangeSet);

  /**
   * Returns the PreCommitActionTypeBOMInvoker instance. Sub interfaces need to
   * provide an implementation class for this.
   *
   * @return PreCommitActionTypeBOMInvoker
   * @throws InformationalException
   * @throws AppException
   */
  @SuppressWarnings("rawtypes")
  @AccessLevel(AccessLevelType.RESTRICTED)
  public PreCommitActionTypeBOMInvoker getPreCommitActionTypeBOMInvoker()
    throws AppException, InformationalException;

  /**
   * Apply/Revert the ChangeSet.
   *
   * @param boDocumentMap
   *          A map that holds the business object identifier to its
   *          corresponding business object document.
   * @param changeSetXMLString
   *          The ChangeSet contents as an XML string.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void apply(
    Map<BusinessObjectIdentifier, Document> boDocumentMap,
    String changeSetXMLString) throws AppException, InformationalException;
}
