package norvora.ctm.changeset.common.impl;

import com.google.inject.Inject;

import norvora.ctm.bom.internal.modelobjects.impl.BOTypeProperties;
import norvora.ctm.bom.internal.modelobjects.impl.BOTypePropertyConstants;
import norvora.ctm.bom.util.impl.BOMUtils;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.changeset.impl.ChangeSetContentManager;
import norvora.ctm.changeset.impl.ReleasedChangeSet;
import norvora.ctm.changeset.impl.ReleasedChangeSetDAO;
import norvora.ctm.internal.registry.botraits.impl.BOTypePropertiesRegistry;
import norvora.ctm.internal.registry.impl.DependentBOMRegistry;
import norvora.ctm.internal.registry.impl.ExistenceBOMRegistry;
import norvora.ctm.internal.registry.impl.ReadAndUpsertBOMRegistry;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.DeletionMode;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Sorts the business objects of the released change set being reverted by deletion mode, and
 * decides which of them are eligible for a follow-up action.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class PartialRevertEligibilityChecker {

  private final ChangeSet mRevertChangeSet;

  private Map<BusinessObjectIdentifier, Document> boDocumentMap;

  @Inject
  private ReleasedChangeSetDAO releasedChangeSetDAO;

  @Inject
  private ChangeSetContentManager changeSetContentManager;

  @Inject
  private DependentBOMRegistry dependentBOMRegistry;

  @Inject
  private ReadAndUpsertBOMRegistry readAndUpsertBOMRegistry;

  @Inject
  private ExistenceBOMRegistry existenceBOMRegistry;

  @Inject
  private BOTypePropertiesRegistry boTypePropertiesRegistry;

  private EligibilityResult eligibilityResult;

  public PartialRevertEligibilityChecker(ChangeSet revertChangeSet) {
    // Injection must run before init, which uses the injected DAO and content manager.
    GuiceWrapper.getInjector().injectMembers(this);
    mRevertChangeSet = revertChangeSet;
    init();
  }

  /**
   * Initialises the document map along with other
   * required items.
   *
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void init() {
    ReleasedChangeSet releasedChangeSet =
      releasedChangeSetDAO.readByChangeSet(mRevertChangeSet);

    // The keys of this map are the full set of business objects considered, both here and as
    // possible referencers.
    boDocumentMap =
      changeSetContentManager.getBusinessObjectXMLMap(releasedChangeSet);
    eligibilityResult = new EligibilityResult();

  }

  /**
   * Determine the eligibility based on the BO document map
   * that has been retrieved earlier.
   *
   * @throws InformationalException
   * @throws AppException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void determineEligibility() throws AppException, InformationalException {

    Set<BusinessObjectIdentifier> allBusinessObjectIdentifiers =
      boDocumentMap.keySet();

    Map<BusinessObjectType, Set<BusinessObjectIdentifier>> logicalDeletionEligibleBOMap =
      new HashMap<BusinessObjectType, Set<BusinessObjectIdentifier>>();
    Map<BusinessObjectType, Set<BusinessObjectIdentifier>> physicalDeletionEligibleBOMap =
      new HashMap<BusinessObjectType, Set<BusinessObjectIdentifier>>();
    Map<BusinessObjectType, Set<BusinessObjectIdentifier>> physicalDeletionNotEligibleBOMap =
      new HashMap<BusinessObjectType, Set<BusinessObjectIdentifier>>();

    // Segregate the map based on the deletion mode type
    for (Map.Entry<BusinessObjectIdentifier, Document> boInstanceEntry : boDocumentMap.entrySet()) {

      BusinessObjectIdentifier businessObjectIdentifier = boInstanceEntry.getKey();

      // Examine for LOGICAL DeletionMode
      if (supportsLogicalDeletion(businessObjectIdentifier)) {
        addBusinessObject(businessObjectIdentifier, logicalDeletionEligibleBOMap);
        // A logically deletable object is eligible for action without any dependency check.
        eligibilityResult.addBusinessObjectEligibleForLogicalDeletion(
          businessObjectIdentifier);

        //If a business object supports logical deletion, then it is eligible for
        //applying any post revert action
        eligibilityResult.addBusinessObjectEligibleForAction(businessObjectIdentifier);
      } else {
        // Examine for PHYSICAL DeletionMode
        boolean isEligibleForPhysicalDeletion =
          isEligibleForPhysicalDeletion(businessObjectIdentifier,
            allBusinessObjectIdentifiers);

        // Every object that is not logical is recorded as physically deletable whatever the check
        // returned. The check only decides between the action and not-action maps.
        eligibilityResult.addBusinessObjectEligibleForPhysicalDeletion(
          businessObjectIdentifier);
        if (isEligibleForPhysicalDeletion) {
          addBusinessObject(businessObjectIdentifier, physicalDeletionEligibleBOMap);
          eligibilityResult.addBusinessObjectEligibleForAction(
            businessObjectIdentifier);
        } else {
          addBusinessObject(businessObjectIdentifier,
            physicalDeletionNotEligibleBOMap);
          eligibilityResult.addBusinessObjectNotEligibleForAction(
            businessObjectIdentifier);
        }
      }
    }
  }

  /**
   * Determines whether a BO supports Logical deletion based on the <code>DeletionMode</code> property.
   *
   * @param boIdentifier
   * @return True if the BO supports Logical Deletion. False if the BO supports Physical Deletion.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private boolean supportsLogicalDeletion(BusinessObjectIdentifier boIdentifier) {
    // The constant is compared first, so a null mode counts as not logical.
    return DeletionMode.LOGICAL.equals(getDeletionMode(boIdentifier));
  }

  /**
   * Determines whether a given business object is eligible for complete deletion
   * based on the dependency chain. If there is any standard logically deleted business objects in
   * the dependency chain the calling BO is not eligible for physical deletion.
   *
   * @param businessObjectIdentifier
   * @param allBusinessObjectIdentifiers
   * @return True if the BO may be physically deleted, otherwise false.
   * @throws InformationalException
   * @throws AppException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private boolean isEligibleForPhysicalDeletion(
    BusinessObjectIdentifier businessObjectIdentifier,
    Set<BusinessObjectIdentifier> allBusinessObjectIdentifiers)
    throws AppException, InformationalException {

    // For each non-logical object, the dependencies of every other object are looked up again.
    // With 10 objects that are all physical, that is 10 × 9 = 90 lookups.
    Map<BusinessObjectIdentifier, Set<BusinessObjectIdentifier>> allDependentBusinessObjectIdentifiers =
      getAllDependentBusinessObjectIdentifiers(businessObjectIdentifier,
        allBusinessObjectIdentifiers);

    // Finds the other objects in the change set that depend on any object of the same type as this
    // one.
    Set<BusinessObjectIdentifier> referencedBusinessObjectIdentifiers =
      getAllReferencedBusinessObjectIdentifiers(businessObjectIdentifier,
        allDependentBusinessObjectIdentifiers);

    // If a business object has no references then it is qualified for physical deletion
    if (referencedBusinessObjectIdentifiers.size() == 0) {
      return true;
    }

    // If the set of references contains all physical deletable business objects
    // then it is qualified for physical deletion
    boolean allPhysicallyDeletableBusinessObjectIdentifiers =
      containsAllPhysicallyDeletableBusinessObjectIdentifiers(
        referencedBusinessObjectIdentifiers);

    // Only direct referencers are checked. Objects that reference the referencers are not
    // followed.
    if (allPhysicallyDeletableBusinessObjectIdentifiers) {
      return true;
    }

    return false;

  }

  /**
   * Returns true for an empty set. The caller has already returned for that case.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private boolean containsAllPhysicallyDeletableBusinessObjectIdentifiers(
    Set<BusinessObjectIdentifier> businessObjectIdentifiers) {

    for (BusinessObjectIdentifier businessObjectIdentifier : businessObjectIdentifiers) {
      DeletionMode deletionMode = getDeletionMode(businessObjectIdentifier);
      if (DeletionMode.LOGICAL.equals(deletionMode)) {
        return false;
      }
    }
    return true;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  private DeletionMode getDeletionMode(
    BusinessObjectIdentifier businessObjectIdentifier) {

    // The mode comes from the type's registered properties under the key "DELETION_MODE", not from
    // the instance.
    BOTypeProperties bomProperties =
      boTypePropertiesRegistry.getObject(businessObjectIdentifier.getBusinessObjectType());
    return bomProperties.getPropertyValue(
      BOTypePropertyConstants.DELETION_MODE_NAME, DeletionMode.class);
  }

  /**
   * Retrieves all the dependencies for the business object identifiers other than
   * the given one. The dependencies are retrieved only from this change set in context.
   *
   * @param currentBusinessObjectIdentifier
   * @param allBusinessObjectIdentifiers
   *
   * @throws InformationalException
   * @throws AppException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Map<BusinessObjectIdentifier, Set<BusinessObjectIdentifier>> getAllDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier currentBusinessObjectIdentifier,
    Set<BusinessObjectIdentifier> allBusinessObjectIdentifiers)
    throws AppException, InformationalException {

    // The current object is left out, so its own dependencies never count as a reference to it.
    // Objects whose lookup returns null are left out of the map.
    Map<BusinessObjectIdentifier, Set<BusinessObjectIdentifier>> resultantMap =
      new HashMap<BusinessObjectIdentifier, Set<BusinessObjectIdentifier>>();

    // Retrieve all the BO dependencies
    Iterator<BusinessObjectIdentifier> businessObjectsIterator =
      allBusinessObjectIdentifiers.iterator();

    while (businessObjectsIterator.hasNext()) {

      BusinessObjectIdentifier businessObjectIdentifier =
        businessObjectsIterator.next();

      if (!currentBusinessObjectIdentifier.equals(businessObjectIdentifier)) {
        Set<BusinessObjectIdentifier> dependentBusinessObjectIdentifiers =
          getDependentBusinessObjectIdentifiers(businessObjectIdentifier);

        if (null != dependentBusinessObjectIdentifiers) {
          resultantMap.put(businessObjectIdentifier, dependentBusinessObjectIdentifiers);
        }
      }
    }
    return resultantMap;
  }

  /**
   * Retrieve all the dependencies, for the given business object identifier,
   * from the underlying hierarchy
   *
   * @param businessObjectIdentifier
   *
   * @throws InformationalException
   * @throws AppException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier businessObjectIdentifier)
    throws AppException, InformationalException {

    return BOMUtils.getErrorSafeDependentBusinessObjectIdentifiers(
      businessObjectIdentifier, readAndUpsertBOMRegistry, existenceBOMRegistry,
      dependentBOMRegistry);
  }

  /**
   * Retrieves the business object identifiers from the dependency map
   * whose dependencies include the business object type of the
   * <code>businessObjectIdentifier</code>
   * @param businessObjectIdentifier
   * @param allDependentBusinessObjectIdentifiers
   * @return The referencing business object identifiers.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Set<BusinessObjectIdentifier> getAllReferencedBusinessObjectIdentifiers(
    BusinessObjectIdentifier businessObjectIdentifier,
    Map<BusinessObjectIdentifier, Set<BusinessObjectIdentifier>> allDependentBusinessObjectIdentifiers) {

    Set<BusinessObjectIdentifier> referencedBusinessObjectIdentifiers =
      new HashSet<BusinessObjectIdentifier>();

    for (Map.Entry<BusinessObjectIdentifier, Set<BusinessObjectIdentifier>> dependencyEntry : allDependentBusinessObjectIdentifiers.entrySet()) {

      BusinessObjectIdentifier keyBusinessObjectIdentifier =
        dependencyEntry.getKey();

      Set<BusinessObjectIdentifier> dependentBusinessObjectIdentifiers =
        dependencyEntry.getValue();

      boolean containedInDependentBusinessObjectIdentifiers =
        containedInDependentBusinessObjectIdentifiers(businessObjectIdentifier,
          dependentBusinessObjectIdentifiers);
      if (containedInDependentBusinessObjectIdentifiers) {
        referencedBusinessObjectIdentifiers.add(keyBusinessObjectIdentifier);
      }
    }
    return referencedBusinessObjectIdentifiers;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  private boolean containedInDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier businessObjectIdentifier,
    Set<BusinessObjectIdentifier> allDependentBusinessObjectIdentifiers) {

    for (BusinessObjectIdentifier dependentBusinessObjectIdentifier : allDependentBusinessObjectIdentifiers) {
      // Matching is by type only. A dependency on any object of the same type counts, even a
      // different instance.
      if (businessObjectIdentifier.getBusinessObjectType().equals(
        dependentBusinessObjectIdentifier.getBusinessObjectType())) {
        return true;
      }
    }

    return false;
  }

  /**
   * Never null after construction, but empty until determineEligibility has run.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public EligibilityResult getPartialRevertEligibilityResult() {
    return eligibilityResult;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  private void addBusinessObject(BusinessObjectIdentifier businessObjectIdentifier,
    Map<BusinessObjectType, Set<BusinessObjectIdentifier>> eligibilityMap) {

    BusinessObjectType businessObjectType =
      businessObjectIdentifier.getBusinessObjectType();

    if (eligibilityMap.containsKey(businessObjectType)) {
      Set<BusinessObjectIdentifier> eligibiltyBusinessObjectIdentifiers =
        eligibilityMap.get(businessObjectType);
      eligibiltyBusinessObjectIdentifiers.add(businessObjectIdentifier);
    } else {
      Set<BusinessObjectIdentifier> eligibiltyBusinessObjectIdentifiers =
        new HashSet<BusinessObjectIdentifier>();
      eligibiltyBusinessObjectIdentifiers.add(businessObjectIdentifier);
      eligibilityMap.put(businessObjectType, eligibiltyBusinessObjectIdentifiers);
    }

  }

  /**
   * Checks whether any business object of a given business object type is
   * eligible for performing some action (to be determined outside this context).
   *
   * In general, all BOs that support logical deletion must be supported. For all BOs that
   * support physical deletion, the eligibility must be verified prior to applying any actions.
   * @param businessObjectType
   * @return True if the business object type has an eligible business object.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public boolean isEligibleForAction(BusinessObjectType businessObjectType) {
    // True if at least one object of the type is eligible, even when others of that type are in
    // the not-eligible map.
    return eligibilityResult.getEligibleForActionBusinessObjectIdentifiersMap().containsKey(
      businessObjectType);
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Map<BusinessObjectType, Set<BusinessObjectIdentifier>> getNotEligibleForActionBOIdentifiers() {
    return eligibilityResult.getNotEligibleForActionBusinessObjectIdentifiersMap();
  }

}
