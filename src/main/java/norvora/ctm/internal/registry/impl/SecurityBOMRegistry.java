package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * The registry provides access to the registered {@link SecurityBOM}s
 */

@ImplementedBy(SecurityBOMRegistryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface SecurityBOMRegistry {

	/**
	 * Returns the {@link SecurityBOM} Set based the given {@link BusinessObjectType}
	 * 
	 * @param boType
	 *          the {@link BusinessObjectType} which is used to identify the
	 *          security BOM
	 * @return the {@link SecurityBOM}s for the given
	 *          {@link BusinessObjectType}
	 */
	@AccessLevel(AccessLevelType.RESTRICTED)
	Set<SecurityBOM> getRegisteredBusinessObjectModule(final BusinessObjectType boType);
}
