package norvora.ctm.internal.registry.impl;

import norvora.util.ctm.bom.BusinessObjectModule;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Strongly typed of {@link MultiValuedRegistry} designed to work with
 * instances of {@link BusinessObjectModule}
 *
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface MultiValuedBOMRegistry<V_BOM extends BusinessObjectModule, O_BOM extends BusinessObjectModule>
  extends
    MultiValuedRegistry<BusinessObjectType, V_BOM, O_BOM> {

  /**
   * Gets registered business object modules for the given business object type
   *
   * @param businessObjectType - the business object type
   * @return set of {@link BusinessObjectModule}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  Set<V_BOM> getRegisteredBusinessObjectModules(
      BusinessObjectType businessObjectType);

}
