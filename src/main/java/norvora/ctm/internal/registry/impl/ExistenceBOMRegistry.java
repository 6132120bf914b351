package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Registry for storing instances of {@link ExistenceBOM}
 *
 *
 */
@ImplementedBy(ExistenceBOMRegistryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ExistenceBOMRegistry {

  /**
   * Get the {@link ExistenceBOM} registered for the given type
   *
   * @param boType business object type to get the {@link ExistenceBOM}
   * @return set of {@link ExistenceBOM} registered for the type provided
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  Set<ExistenceBOM>getRegisteredBusinessObjectModule(
      BusinessObjectType boType);
}
