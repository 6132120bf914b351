package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stores instances of {@link DeleteBOM}
 *
 *
 */
@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class DeleteBOMRegistryImpl implements DeleteBOMRegistry {

  /**
   * The injection is optional. With no binding the set stays empty and every lookup returns null.
   */
  @Inject(optional = true)
  Set<DeleteBOM>bomSet = Collections.emptySet();

  /**
   * store DELETE BOMs based on their type and offset
   */
  volatile Map<BusinessObjectType, Set<DeleteBOM>>registeredBOM = new HashMap<>();

  protected DeleteBOMRegistryImpl() {
  }

  /**
   * Initializes the map with delete BOMs based on their type and offset.
   */
  @Inject
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void initialise() {

    // initialise the tmp map
    Map<BusinessObjectType, Set<DeleteBOM>>registeredBOMTmp =
      new HashMap<>(bomSet.size()+1);


    // The highest offset per type wins, and all modules sharing that offset are kept. For example,
    // offsets 1, 3, 3 leave both offset-3 modules. The finished map then replaces the volatile
    // field in one assignment.
    for(DeleteBOM deleteBOM : bomSet) {
      // determine if there is a matching entry already in the map
      Set<DeleteBOM>existingBOMSet = registeredBOMTmp
          .get(deleteBOM.getType());

      Set<DeleteBOM>newBOMSet = new HashSet<>();
      int existingOffset = Integer.MAX_VALUE;

      if(null != existingBOMSet) {

        // If a BM already exists, store its offset
        existingOffset = existingBOMSet.iterator().next().getOffset();

        // If offsets are equal, restore the existing BOMS
        // In addition, a new BM can be registered concurrently.
        if(existingOffset == deleteBOM.getOffset()) {
          newBOMSet.addAll(existingBOMSet);
        }
      }

      // if either there is no existing entry
      // or this module offset is greater than or equal to the existing entry
      // replace the existing delete BOM
      if(null == existingBOMSet || existingOffset <= deleteBOM.getOffset()) {
        newBOMSet.add(deleteBOM);
        registeredBOMTmp.put(deleteBOM.getType(), newBOMSet);
      }
    }

    // assign the tmp to the class variable
    registeredBOM = registeredBOMTmp;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<DeleteBOM>getRegisteredBusinessObjectModule(
      BusinessObjectType boType) {

    // This returns null, not an empty set, for a type with no registered module.
    return registeredBOM.get(boType);
  }

}
