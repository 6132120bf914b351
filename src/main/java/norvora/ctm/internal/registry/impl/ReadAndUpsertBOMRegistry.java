package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * The registry that provides access to the registered {@link ReadAndUpsertBOM}s
 */

@ImplementedBy(ReadAndUpsertBOMRegistryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ReadAndUpsertBOMRegistry {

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

  @AccessLevel(AccessLevelType.RESTRICTED)
  Set<ReadAndUpsertBOM> getRegisteredBusinessObjectModule(
      BusinessObjectType boType);

}
