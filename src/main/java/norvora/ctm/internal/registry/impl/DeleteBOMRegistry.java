package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Registry for storing instances of {@link DeleteBOM}
 *
 *
 */
@ImplementedBy(DeleteBOMRegistryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface DeleteBOMRegistry {

  /**
   * Get the {@link DeleteBOM} registered for the given type
   *
   * @param boType business object type to get the {@link DeleteBOM}
   * @return registered {@link DeleteBOM}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  Set<DeleteBOM>getRegisteredBusinessObjectModule(
      BusinessObjectType boType);

}
