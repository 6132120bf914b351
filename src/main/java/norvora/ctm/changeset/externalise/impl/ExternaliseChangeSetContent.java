package norvora.ctm.changeset.externalise.impl;

import com.google.inject.ImplementedBy;

import norvora.ctm.changeset.impl.ChangeSet;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

import org.w3c.dom.Document;

/**
 * Interface for externalising a change set
 *
 */
@ImplementedBy(ExternaliseChangeSetContentImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ExternaliseChangeSetContent {

  /**
   * Creates a change set xml document as a DOM document.
   *
   * @param changeSet
   *          with details of the change set
   * @param isCreatedForRevertPurpose
   *          true if the change set is created for revert
   * @param businessObjectDocumentsMap
   *          with xml representation of business objects
   * @return XML document created
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  Document createChangeSetXMLDocument(final ChangeSet changeSet,
    final boolean isCreatedForRevertPurpose,
    final Map<BusinessObjectIdentifier, Document> businessObjectDocumentsMap)
    throws AppException, InformationalException;

}
