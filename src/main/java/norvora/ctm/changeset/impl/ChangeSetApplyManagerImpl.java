package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;

import org.w3c.dom.Document;

/**
 * Applies a ChangeSet, optionally building its revert ChangeSet.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class ChangeSetApplyManagerImpl implements ChangeSetApplyManager {

  @Inject
  private ReleasedChangeSetDAO releasedChangeSetDAO;

  @Inject
  private RevertChangeSetBuilder revertChangeSetBuilder;

  @Inject
  private ChangeSetValidationHelper changeSetValidationHelper;

  @Inject
  private ChangeSetContentManager changeSetContentManager;

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet apply(ChangeSet changeSet,
    Boolean isRevertChangeSetCreated) throws AppException,
    InformationalException {

    /*
     * Read the contents of the change set
     */
    ReleasedChangeSet releasedChangeSet = releasedChangeSetDAO.readByChangeSet(changeSet);

    // The change set is expected to have a released record; the result of the read is used without
    // a null check.
    String changeSetXMLString = releasedChangeSet.getChangeSetContents();

    // The same map feeds both the revert builder and the apply operation.
    Map<BusinessObjectIdentifier, Document> boDocumentMap = changeSetContentManager.getBusinessObjectXMLMap(releasedChangeSet);

    /**
     * The revert change set, if one is built.
     */
    ChangeSet revertChangeSet = null;

    /**
     * If the user wants to create the revert change set, invoke the revert
     * change set builder and build.
     */
    if (isRevertChangeSetCreated) {

      // The revert change set is built before the apply runs, from the same document map.
      revertChangeSet = revertChangeSetBuilder.buildRevertChangeSet(
        changeSet, boDocumentMap);
    }

    ChangeSetApplyOperation changeSetApplyOperation = null;

    /**
     * If true this change set is a revert change set.
     */
    if (isRevertChangeSet(changeSet)) {

      // The two branches differ only in the operation class. The revert operation decides per
      // object whether it is eligible.
      changeSetApplyOperation = new RevertChangeSetApplyOperation();

      changeSetApplyOperation.setChangeSet(changeSet);

      changeSetApplyOperation.apply(boDocumentMap, changeSetXMLString);

    } else {

      changeSetApplyOperation = new BaseChangeSetApplyOperation();

      changeSetApplyOperation.setChangeSet(changeSet);

      changeSetApplyOperation.apply(boDocumentMap, changeSetXMLString);
    }

    /**
     * Returns the revert change set instance if it was created
     */
    return revertChangeSet;
  }

  /**
   * Returns true if this change set is a revert change set by checking if
   * ChangeSet name ends with the revert suffix and the change set has been
   * released. Else, it will return false
   *
   * @return a boolean indicating if the change set is a revert change set.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Boolean isRevertChangeSet(ChangeSet changeSet) {

    String changeSetName = changeSet.getName();

    // The name check runs first, so names without the suffix need no database read. A null name
    // throws a NullPointerException here.
    if (!changeSetName.endsWith(ChangeSetConstants.kRevertSuffix)) {

      return Boolean.FALSE;
    }

    /**
     * Now check for the existence of this change set in the released change set
     * table, if present, return TRUE
     */
    ReleasedChangeSet releasedChangeSet = releasedChangeSetDAO.readByChangeSet(changeSet);

    // The suffix alone is not enough; a released record must also exist.
    if (releasedChangeSet != null) {

      return Boolean.TRUE;
    }

    return Boolean.FALSE;
  }

}
