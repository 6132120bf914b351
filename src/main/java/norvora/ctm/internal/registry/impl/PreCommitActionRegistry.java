package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * The Registry that provides access to the registered {@link PreCommitActionBOM}s
 * in the correct alignment
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(PreCommitActionRegistryImpl.class)
public interface PreCommitActionRegistry {

	/**
	 *
	 * Returns the {@link PreCommitActionBOM} based on the given {@link BusinessObjectType}
	 * 
	 * @param boType
	 *          the {@link BusinessObjectType} which is used to identify the
	 *          pre commit BOM
	 * @return the {@link PreCommitActionBOM} for the given
	 *          * {@link BusinessObjectType}
	 */

	@AccessLevel(AccessLevelType.RESTRICTED)
	Set<PreCommitActionBOM> getRegisteredBusinessObjectModule(final BusinessObjectType boType);
}
