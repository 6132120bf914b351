package norvora.ctm.internal.registry.botraits.impl;

import com.google.inject.ImplementedBy;

import norvora.ctm.bom.internal.modelobjects.impl.BOTypeProperties;
import norvora.ctm.internal.registry.impl.Registry;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Registry for BOTypeProperties objects corresponding to business object.
 *
 */
@ImplementedBy(BOTypePropertiesRegistryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface BOTypePropertiesRegistry extends
  Registry<BusinessObjectType, BOTypeProperties, InformationalBOM>{
}
