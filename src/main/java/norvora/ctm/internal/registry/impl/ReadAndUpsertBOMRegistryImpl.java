package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import norvora.util.ctm.bom.ReadAndUpsertBOM;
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
 * The concrete implementation of registry that provides access to the
 * registered {@link ReadAndUpsertBOM}s
 */
@Singleton
@AccessLevel(AccessLevelType.RESTRICTED)
public class ReadAndUpsertBOMRegistryImpl implements ReadAndUpsertBOMRegistry {

  /**
   * The  {@link ReadAndUpsertBOM} implementations that have been registered in the registry.
   */
  @Inject(optional = true)
  Set<ReadAndUpsertBOM> bomSet = Collections.emptySet();

  /**
   * Map for registered {@link ReadAndUpsertBOM} which are mapped based on the
   * given {@link BusinessObjectType}
   */
  private Map<BusinessObjectType, Set<ReadAndUpsertBOM>> regReadAndUpsertBOM = new HashMap<BusinessObjectType, Set<ReadAndUpsertBOM>>();

  /**
   * Creates the the registry implementation for register and retrieve {@link ReadAndUpsertBOM}s
   */
  protected ReadAndUpsertBOMRegistryImpl() {

  }

  /**
   * Post guice initialisation method. This will populate regReadAndUpsertBOM
   * with the registered {@link ReadAndUpsertBOM}s
   */
  @Inject
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void initialise() {
    // The map is built locally and swapped in at the end, so lookups see either the old map or the
    // complete new one.
    final Map<BusinessObjectType, Set<ReadAndUpsertBOM>> registeredBusinessObjectModuleTmp =
      new HashMap<>(bomSet.size() + 1);
    for (ReadAndUpsertBOM readAndUpsertBOM : bomSet) {
      final Set<ReadAndUpsertBOM> existingBOMSet =
        registeredBusinessObjectModuleTmp.get(readAndUpsertBOM.getType());
      final Set<ReadAndUpsertBOM> newBOMSet = new HashSet<>();
      // Placeholder that is overwritten whenever a set already exists for the type.
      int existingOffset = Integer.MAX_VALUE;
      if (null != existingBOMSet) {
        // All BOMs in a stored set share one offset, so the first one is enough to compare
        // against.
        existingOffset = existingBOMSet.iterator().next().getOffset();
        // On equal offsets, the existing BOMs are copied so the new one is added beside them.
        if (existingOffset == readAndUpsertBOM.getOffset()) {
          newBOMSet.addAll(existingBOMSet);
        }
      }
      // The highest offset per type wins. Example: with offset 10 stored, an incoming 4 is
      // skipped, an incoming 10 joins, and an incoming 20 replaces the set.
      if (null != existingBOMSet && existingOffset > readAndUpsertBOM.getOffset()) {
        // Add the newly coming item to the new BOM Set only if the existing offset is
        // equal to new BOM offset or the current one have smaller offset
        continue;
      }
      newBOMSet.add(readAndUpsertBOM);
      registeredBusinessObjectModuleTmp.put(readAndUpsertBOM.getType(), newBOMSet);
    }
    regReadAndUpsertBOM = registeredBusinessObjectModuleTmp;
  }

  /**
   * Returns the {@link ReadAndUpsertBOM} Set based the given
   * {@link BusinessObjectType}
   * 
   * @param boType
   *          the {@link BusinessObjectType} which is used to identify the
   *          Read and Upsert BOM
   * @return the {@link ReadAndUpsertBOM} for the given
   *         {@link BusinessObjectType}, or null if there is no entry in the
   *         registry
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<ReadAndUpsertBOM> getRegisteredBusinessObjectModule(BusinessObjectType boType) {
    // Unlike the pre and post commit registries, an unregistered type yields null here rather than
    // a default set, so callers must handle null.
    return regReadAndUpsertBOM.get(boType);

  }

}
