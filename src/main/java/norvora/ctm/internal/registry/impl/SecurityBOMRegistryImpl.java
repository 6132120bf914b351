package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;

import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The registry implementation for register and retrieve {@link SecurityBOM}s
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class SecurityBOMRegistryImpl implements SecurityBOMRegistry {

	/**
	 * The  {@link SecurityBOM} implementations that have been registered in the registry.
	 */
	@Inject(optional = true)
	Set<SecurityBOM> securityBOMSet = Collections.emptySet();

	/**
	 * Map for registered {@link SecurityBOM} which are mapped based on the
	 * given {@link BusinessObjectType}
	 */
	volatile Map<BusinessObjectType, Set<SecurityBOM>> regBusinessObjectModule = new HashMap<>();

	/**
	 * Creates the the registry implementation for register and retrieve {@link SecurityBOM}s
	 */
	protected SecurityBOMRegistryImpl() {

	}

	/**
  	 * Returns the {@link SecurityBOM} Set based the given
	 * {@link BusinessObjectType}
	 * 
	 * @param boType
	 *          the {@link BusinessObjectType} which is used to identify the
	 *          security BOM
	 * @return the {@link SecurityBOM}s for the given
	 *         {@link BusinessObjectType}, or null if there is no entry in the
	 *         registry
	 */
	@Override
	@AccessLevel(AccessLevelType.RESTRICTED)
	public Set<SecurityBOM> getRegisteredBusinessObjectModule(final BusinessObjectType boType) {
		// Returns null for a type with no registered SecurityBOM. No default is supplied here.
		return regBusinessObjectModule.get(boType);
	}

	/**
	 * The initialise method will be invoked during post injection phase by guice.
	 * This method will create the {@link Map} based on the collection of Set of
	 * {@link SecurityBOM} and the given {@link BusinessObjectType} into
	 * map for the quick look up.
	 */
	@Inject
	@AccessLevel(AccessLevelType.RESTRICTED)
	protected void initialise() {

		// The map is filled locally and published by one assignment to the volatile field, so
		// readers never see it half built.
		final Map<BusinessObjectType, Set<SecurityBOM>> registeredSecurityCheckTmp = new HashMap<>(securityBOMSet.size() + 1);
		for (final SecurityBOM securityBOM: securityBOMSet) {
			final Set<SecurityBOM> existingBOMSet = registeredSecurityCheckTmp.get(securityBOM.getType());
			final Set<SecurityBOM> newBOMSet = new HashSet<>();
			// Placeholder that is read only after being overwritten by a stored offset.
			int existingOffset = Integer.MAX_VALUE;
			if (null != existingBOMSet) {
				// Each stored set holds one offset only, so its first element represents the set.
				existingOffset = existingBOMSet.iterator().next().getOffset();
				if (existingOffset == securityBOM.getOffset()) {
					newBOMSet.addAll(existingBOMSet);
				}
			}
			// Only the highest offset per type is kept. Example: with 3 stored, an incoming 1 is
			// skipped, an incoming 3 is added, and an incoming 8 replaces the set.
			if ((null != existingBOMSet) && (existingOffset > securityBOM.getOffset())) {
				continue;
			}
			newBOMSet.add(securityBOM);
			registeredSecurityCheckTmp.put(securityBOM.getType(), newBOMSet);
		}
		// Publishes the finished map in a single reference swap.
		regBusinessObjectModule = registeredSecurityCheckTmp;
	}
}
