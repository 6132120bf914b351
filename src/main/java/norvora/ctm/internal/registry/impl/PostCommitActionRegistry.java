package norvora.ctm.internal.registry.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.PostCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * <p>
 * <b>Interface Definition:</b>
 *
 *  The Registry that provides access to the registered {@link PostCommitActionBOM}s
 * in the correct alignment
 * </p>
 *  
 */
@AccessLevel(AccessLevelType.RESTRICTED)
@ImplementedBy(PostCommitActionRegistryImpl.class)
public interface PostCommitActionRegistry {

	/**
	 * Returns the {@link PostCommitActionBOM} Set based the given
	 * {@link BusinessObjectType}
	 * 
	 * @param boType
	 *          the {@link BusinessObjectType} which is used to identify the
	 *          BOM
	 * @return the {@link PostCommitActionBOM} for the given
	 *         {@link BusinessObjectType}
	 */

	@AccessLevel(AccessLevelType.RESTRICTED)
	Set<PostCommitActionBOM> getRegisteredBusinessObjectModule(BusinessObjectType boType);
}
