package norvora.ctm.internal.registry.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Generic registry which provides access to the set of objects registered
 * for a key.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface MultiValuedRegistry<K, V, O> {

	/**
	 * Returns all objects registered for the key as a set, not one value.
	 */
	@AccessLevel(AccessLevelType.RESTRICTED)
	Set<V> getObjects(K key);

}
