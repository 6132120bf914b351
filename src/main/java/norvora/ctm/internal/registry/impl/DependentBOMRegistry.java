package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Registry for storing instances of {@link DependentBOM}
 *
 *
 */
@ImplementedBy(DependentBOMRegistryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface DependentBOMRegistry {

  /**
   * Get the {@link DependentBOM} registered for the given type
   *
   * @param boType business object type to get the {@link DependentBOM}
   * @return set of {@link DependentBOM} registered for the type provided
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  Set<DependentBOM>getRegisteredBusinessObjectModule(
      BusinessObjectType boType);

}
