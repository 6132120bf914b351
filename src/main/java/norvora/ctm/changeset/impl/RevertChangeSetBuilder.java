package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

import org.w3c.dom.Document;

/**
 * Encapsulates the logic for creating a Change Set given a set of
 * modifications.
 *
 */
@ImplementedBy(RevertChangeSetBuilderImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface RevertChangeSetBuilder {

  /**
   * Performs change set creation logic. Change set will automatically be
   * released by this method.
   * 
   * @param changeSet
   * @param boDocumentMap
   * @return change set object.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet
    buildRevertChangeSet(ChangeSet changeSet,
      Map<BusinessObjectIdentifier, Document> boDocumentMap)
      throws AppException,
        InformationalException;
}
