package norvora.ctm.internal.registry.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * <p>
 *  This is the generic interface for the Registry design pattern
 *  which provides immutable access to the registered objects
 * </p>
 */

@AccessLevel(AccessLevelType.RESTRICTED)
public interface Registry<K, V, O> {

  /**
   * Returns the single object registered for the key.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  V getObject(K key);
}
