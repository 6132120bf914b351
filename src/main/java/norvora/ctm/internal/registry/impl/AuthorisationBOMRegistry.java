package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.AuthorisationBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Registry for storing instances of {@link AuthorisationBOM}
 *
 *
 */
@ImplementedBy(AuthorisationBOMRegistryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface AuthorisationBOMRegistry {

  /**
   * Get the {@link AuthorisationBOM} registered for the given type
   *
   * @param boType business object type to get the {@link AuthorisationBOM}
   * @return set of {@link AuthorisationBOM} registered for the type provided
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  Set<AuthorisationBOM>getRegisteredBusinessObjectModule(
      BusinessObjectType boType);
}
