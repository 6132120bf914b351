package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 *
 * A registry to hold all {@link DependentBOM}s.
 *
 *
 */
@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class DependentBOMRegistryImpl implements DependentBOMRegistry {

  /**
   * The injection is optional. With no binding the set stays empty and every lookup returns an
   * empty set.
   */
  @Inject(optional = true)
  Set<DependentBOM>bomSet = Collections.emptySet();

  /**
   * store DEPENDENT BOMs based on their type and offset
   */
  volatile Map<BusinessObjectType, Set<DependentBOM>>registeredBOM =
    new HashMap<>();

  protected DependentBOMRegistryImpl() {
  }

  /**
   * Initializes the map with dependent BOMs based on their type and offset.
   */
  @Inject
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void initialise() {

    // initialise the tmp map
    Map<BusinessObjectType, Set<DependentBOM>>registeredBOMTmp =
      new HashMap<>(bomSet.size()+1);

    // The highest offset per type wins, and all modules sharing that offset are kept. For example,
    // offsets 0, 2, 2 leave both offset-2 modules, in any iteration order.
    for(DependentBOM dependentBOM : bomSet) {
      // determine if there is a matching entry already in the map
      Set<DependentBOM>existingBOMSet = registeredBOMTmp
          .get(dependentBOM.getType());

      Set<DependentBOM>newBOMSet = new HashSet<>();
      int existingOffset = Integer.MAX_VALUE;

      if(null != existingBOMSet) {

        // If a BM already exists, store its offset
        existingOffset = existingBOMSet.iterator().next().getOffset();

        // If offsets are equal, restore the existing BOMS
        // In addition, a new BM can be registered concurrently.
        if(existingOffset == dependentBOM.getOffset()) {
          newBOMSet.addAll(existingBOMSet);
        }
      }

      // if either there is no existing entry
      // or this module offset is greater than or equal to the existing entry
      // replace the existing dependent BOM
      if(null == existingBOMSet || existingOffset <= dependentBOM.getOffset()) {
        newBOMSet.add(dependentBOM);
        registeredBOMTmp.put(dependentBOM.getType(), newBOMSet);
      }
    }

    // The map is published only once complete. The field is volatile, so other threads see the
    // full map.
    registeredBOM = registeredBOMTmp;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<DependentBOM> getRegisteredBusinessObjectModule(
      BusinessObjectType boType) {

    Set<DependentBOM> depSet = registeredBOM.get(boType);

    if(null == depSet) {
      // An unknown type gets a new empty set that is not stored, so changes to it do not reach the
      // registry.
      depSet = new HashSet<>();
    }

    return depSet;
  }
}
