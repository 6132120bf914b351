package norvora.ctm.internal.autodependency.impl;

import com.google.inject.Inject;

import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLink;
import norvora.ctm.changeset.impl.ChangeSetBusinessObjectLinkDAO;
import norvora.ctm.internal.registry.impl.DependentBOMRegistry;
import norvora.ctm.internal.registry.impl.InformationalBOMRegistry;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * AutoDependency -Implementation class for AutoDependency
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class AutoDependencyImpl implements AutoDependency {

  @Inject
  private DependentBOMRegistry dependentBOMRegistry;

  @Inject
  private InformationalBOMRegistry informationalBOMRegistry;

  @Inject
  private ChangeSetBusinessObjectLinkDAO changeSetBOLinkDAO;

  /**
   * Holds identifiers already linked to the change set of the current call. A dependency whose
   * identifier is in here is neither returned nor followed further.
   */
  private final Set<BusinessObjectIdentifier> existBOIdentifierSet = new HashSet<BusinessObjectIdentifier>();

  /**
   * Passes in the Admin BO identifier for which all dependent BO's not
   * already in the passed in change set are returned.
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public synchronized List<BusinessObjectDependency> getDependency(
      final BusinessObjectIdentifier boIdentifier, ChangeSet changeSet)
      throws AppException, InformationalException {

    /*
     * Set to track the dependent business objects found so far
     */
    final Set<BusinessObjectDependency> boDependencySet = new HashSet<BusinessObjectDependency>();

    /*
     * Get all BO's currently referenced in the passed in change set and store
     * them in the exist bo identifier set.
     */
    final Set<ChangeSetBusinessObjectLink> changeSetBOLinkSet
      = changeSetBOLinkDAO.searchByChangeSet(changeSet);
    existBOIdentifierSet.clear();

    for (ChangeSetBusinessObjectLink changeSetBOLink : changeSetBOLinkSet) {
      BusinessObjectIdentifier changeSetBOIdentifier = changeSetBOLink.getBusinessObjectIdentifier();

      // Stores a fresh identifier built from the link's type and key, not the link's own
      // identifier object. The dependency identifiers are tested against this set later.
      existBOIdentifierSet.add(BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        changeSetBOIdentifier.getBusinessObjectType(),
        changeSetBOIdentifier.getBusinessObjectKey()));
    }

    // The search runs first and sorting happens only after it, so the order of the result does not
    // depend on the order of discovery.
    populateDependency(boIdentifier, boDependencySet);
    return sortBODependency(boDependencySet);
  }

  /**
   * Method to find all the dependent business objects list for the given
   * business object recursively
   *
   * @param boIdentifier
   * @param boDependencySet
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void populateDependency(final BusinessObjectIdentifier boIdentifier,
      final Set<BusinessObjectDependency> boDependencySet) throws AppException,
      InformationalException {

    // All dependent modules registered for this type are asked in turn. A type with no registered
    // module adds nothing.
    final Set<DependentBOM> dependentBOMSet = dependentBOMRegistry
        .getRegisteredBusinessObjectModule(boIdentifier.getBusinessObjectType());
    InformationalBOM informationalBOM = null;
    for (final DependentBOM dependentBOM : dependentBOMSet) {
      final Set<BusinessObjectIdentifier> boIdentifierSet =
        dependentBOM.getDependentBusinessObjectIdentifiers(boIdentifier);

      // A null set from any module ends the search for this object. Modules later in the loop are
      // then not consulted.
      if (null == boIdentifierSet) {
        return;
      }

      for (final BusinessObjectIdentifier depBOIdentifier : boIdentifierSet) {

        // Every dependency type must have an informational module, because its information
        // supplies the name carried in the result.
        informationalBOM = informationalBOMRegistry
            .getRegisteredBusinessObjectModule(depBOIdentifier
                .getBusinessObjectType());
        final BusinessObjectInformation boInformation = informationalBOM
            .getBusinessObjectInformation(depBOIdentifier);

        // The related type is the type of the object being expanded, not of the dependency. If A
        // needs B, the entry for B carries A's type.
        final BusinessObjectDependency boDependency = new BusinessObjectDependencyImpl(
            depBOIdentifier,
            boInformation.getName(), boIdentifier.getBusinessObjectType());

        /*
         * If neither boDependencySet nor the existBOIdentifier set contains
         * current BO, add it and continue
         */
        if (!boDependencySet.contains(boDependency)
            && !existBOIdentifierSet.contains(boDependency.getBOIdentifier())) {

          /*
           * At this point, identifier is not in the boDepencySet, and is not
           * in the existingBOIdentifierSet. So we add it to the
           * boDependencySet, and repeat the whole testing process again with
           * the dependent business object as source object. This process
           * continues recursively until whole dependencyList has been added.
           */
          boDependencySet.add(boDependency);
          // The entry is added before recursing, so cycles end. With A needs B and B needs A, the
          // call for B finds A's entry already present (or A excluded) and stops. An identifier
          // reached from two objects keeps only the first entry, since equality ignores the
          // related type.
          populateDependency(depBOIdentifier, boDependencySet);
        }
      }
    }
  }

  /**
   * Ordinary types come first, then infrastructure types. Each group is sorted by type name.
   * Entries sharing a type keep the arbitrary order taken from the hash set.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private List<BusinessObjectDependency> sortBODependency(final Set<BusinessObjectDependency> boDependencySet) {

    final Set<String> infrastructuralBOMSet = getInfrastructuralBOM();

    final List<BusinessObjectDependency> boDependencyList =
      new ArrayList<BusinessObjectDependency>();
    final List<BusinessObjectDependency> boInfrastructureDependencyList =
      new ArrayList<BusinessObjectDependency>();

    for (final BusinessObjectDependency boDependency : boDependencySet) {
      // The type name must match an entry of the infrastructure set exactly, including case.
      if (infrastructuralBOMSet.contains(boDependency.getBOIdentifier()
          .getBusinessObjectType().get())) {
        boInfrastructureDependencyList.add(boDependency);
      } else {
        boDependencyList.add(boDependency);
      }
    }
    Collections.sort(boDependencyList, new Comparator<BusinessObjectDependency>() {

      @Override
      public int compare(final BusinessObjectDependency lhs,
          final BusinessObjectDependency rhs) {
        return lhs.getBOIdentifier().getBusinessObjectType().get()
            .compareTo(rhs.getBOIdentifier().getBusinessObjectType().get());
      }

    });

    Collections.sort(boInfrastructureDependencyList, new Comparator<BusinessObjectDependency>() {

      @Override
      public int compare(final BusinessObjectDependency lhs,
          final BusinessObjectDependency rhs) {
        return lhs.getBOIdentifier().getBusinessObjectType().get()
            .compareTo(rhs.getBOIdentifier().getBusinessObjectType().get());
      }

    });
    boDependencyList.addAll(boInfrastructureDependencyList);

    return boDependencyList;
  }

  /**
   * Type names placed after all other dependencies in the sorted result. A new set is built on
   * each call.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Set<String> getInfrastructuralBOM() {
    final Set<String> infrastructureBOMType = new HashSet<String>();

    infrastructureBOMType.add("Codetable");
    infrastructureBOMType.add("CodetableHierarchy");
    infrastructureBOMType.add("Properties");
    infrastructureBOMType.add("SecurityGroup");
    infrastructureBOMType.add("SecurityIdentifier");
    infrastructureBOMType.add("SecurityRole");
    infrastructureBOMType.add("User");
    infrastructureBOMType.add("XSLTemplate");

    return infrastructureBOMType;
  }
}
