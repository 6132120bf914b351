/*
 * Groups business object modules into sets keyed by their type, keeping for each type only the
 * modules that share the highest offset seen. The inherited initialize feeds the collected modules
 * through organizeAsValueObjects, and lookups go through getObjects.
 */
package norvora.ctm.internal.registry.impl;

import norvora.util.ctm.bom.BusinessObjectModule;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 *
 * @param <K> the key type
 * @param <V_BOM> the value Business Object Module
 * @param <O_BOM> Raw Business Object Module
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public abstract class AbstractMultiValuedBOMRegistryImpl<K extends BusinessObjectType, V_BOM extends BusinessObjectModule, O_BOM extends BusinessObjectModule> extends
  AbstractMultiValuedRegistryImpl<BusinessObjectType, V_BOM, O_BOM>
  implements
    MultiValuedBOMRegistry<V_BOM, O_BOM> {

  /**
   * @{@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected Map<BusinessObjectType, Set<V_BOM>> organizeAsValueObjects(
      final Set<O_BOM> businessObjectModules) {
    Map<BusinessObjectType, Set<V_BOM>> tempCacheMap = new HashMap<>();
    if (null != businessObjectModules && businessObjectModules.size() > 0) {
      for (O_BOM businessObjectModule : businessObjectModules) {
        BusinessObjectType key = constructKey(businessObjectModule);
        Set<V_BOM> existingBOMSet = tempCacheMap.get(key);
        Set<V_BOM> newBOMSet = new HashSet<>();
        // This placeholder is read only when an entry exists, because the skip test also checks
        // for null.
        int existingOffset = Integer.MAX_VALUE;
        if (null != existingBOMSet) {
          // Every stored set holds at least one module, and all its modules share one offset, so
          // any element gives the set's offset.
          existingOffset = existingBOMSet.iterator().next().getOffset();
          if (existingOffset == businessObjectModule.getOffset()) {
            // Equal offsets accumulate: offsets 1, 3, 3 for one type give {a}, then {b} alone,
            // then {b, c}.
            newBOMSet.addAll(existingBOMSet);
          }
        }

        // A lower offset than the stored one is dropped, and a higher one starts a fresh set that
        // replaces the old one.
        if (null != existingBOMSet && existingOffset > businessObjectModule.getOffset()){
          continue;
        }
        V_BOM value = mapRawObjectToValueObject(businessObjectModule);
        newBOMSet.add(value);
        tempCacheMap.put(businessObjectModule.getType(), newBOMSet);
      }
    }
    return tempCacheMap;
  }

  /**
   * @{@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected BusinessObjectType constructKey(BusinessObjectModule businessObjectModule) {
    return businessObjectModule.getType();
  }

  /**
   * @{@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected V_BOM mapRawObjectToValueObject(O_BOM object) {
    // The raw module is returned as-is under an unchecked cast.
    return (V_BOM) object;
  }

  /**
   * @{@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<V_BOM> getRegisteredBusinessObjectModules(
      BusinessObjectType businessObjectType) {
    // getObjects fills an absent or empty entry with a cached set holding createDefaultValue().
    return getObjects(businessObjectType);
  }

}
