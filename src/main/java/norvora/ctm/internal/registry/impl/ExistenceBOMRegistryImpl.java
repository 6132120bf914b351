package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.util.ctm.bom.ExistenceBOM;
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
 * A registry to hold all existence {@link ExistenceBOM}s.
 *
 *
 */
@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class ExistenceBOMRegistryImpl implements ExistenceBOMRegistry {

  /**
   * The injection is optional. With no binding the set stays empty and every lookup returns null.
   */
  @Inject(optional = true)
  Set<ExistenceBOM>bomSet = Collections.emptySet();

  /**
   *  Cached Registered Business Object Modules
   */
  volatile Map<BusinessObjectType, Set<ExistenceBOM>>regBusinessObjectModule =
    new HashMap<>();

  protected ExistenceBOMRegistryImpl() {
  }

  /**
   * @{@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ExistenceBOM> getRegisteredBusinessObjectModule(
      BusinessObjectType boType) {

    // This returns null, not an empty set, for a type with no registered module.
    return regBusinessObjectModule.get(boType);
  }

  /**
   * Initializes the registry with any instances of {@link ExistenceBOM}<br>
   */
  @Inject
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void initialise() {

    Map<BusinessObjectType, Set<ExistenceBOM>>registeredBusinessObjectModuleTmp =
      new HashMap<>(bomSet.size()+1);

    // The highest offset per type wins, and all modules sharing that offset are kept. For example,
    // offsets 1, 3, 3 leave both offset-3 modules.
    for(ExistenceBOM existenceBOM : bomSet) {
      // determine if there is a matching entry already in the map
      Set<ExistenceBOM>existingBOMSet = registeredBusinessObjectModuleTmp
          .get(existenceBOM.getType());

      Set<ExistenceBOM>newBOMSet = new HashSet<>();
      int existingOffset = Integer.MAX_VALUE;

      if(null != existingBOMSet) {

        // If a BM already exists, store its offset
        existingOffset = existingBOMSet.iterator().next().getOffset();

        // If offsets are equal, restore the existing BOMS
        // In addition, a new BM can be registered concurrently.
        if(existingOffset == existenceBOM.getOffset()) {
          newBOMSet.addAll(existingBOMSet);
        }
      }

      // if either there is no existing entry
      // or this module offset is greater than or equal to the existing entry
      // replace the existing existence BOM
      if(null == existingBOMSet || existingOffset <= existenceBOM.getOffset()) {
        newBOMSet.add(existenceBOM);
        registeredBusinessObjectModuleTmp.put(existenceBOM.getType(), newBOMSet);
      }

    }

    // The map is published only once complete. The field is volatile, so other threads see the
    // full map.
    regBusinessObjectModule = registeredBusinessObjectModuleTmp;
  }

}
