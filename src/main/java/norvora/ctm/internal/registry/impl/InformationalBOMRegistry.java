package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Registry for storing instances of {@link InformationalBOM}
 *
 *
 */
@ImplementedBy(InformationalBOMRegistryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface InformationalBOMRegistry {

  /**
   * Get all registered {@link BusinessObjectType}s
   *
   * @return all registered {@link BusinessObjectType}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  Set<BusinessObjectType>getAllRegisteredBusinessObjectTypes();

  /**
   * Get the {@link InformationalBOM} registered for the given type
   *
   * @param boType business object type to get the {@link InformationalBOM}
   * @return {@link InformationalBOM} registered for the type provided
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  InformationalBOM getRegisteredBusinessObjectModule(
      BusinessObjectType boType);

  /**
   * Get all the {@link InformationalBOM} registered
   *
   * @return set of all the registered {@link InformationalBOM}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  Set<InformationalBOM>getAllRegisteredBusinessObjectModules();
}
