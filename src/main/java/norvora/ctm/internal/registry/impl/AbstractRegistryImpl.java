package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * This class implements generic {@link Registry} logic to manage
 * collections of value objects
 *
 *
 * @param <K> - the key type
 * @param <V> - the value type
 * @param <O> - the type of object used to generate the values
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public abstract class AbstractRegistryImpl<K, V, O> implements Registry<K, V, O> {

  /**
   *  List of objects used to generate instances of V
   */
  private Set<O> rawObjects;

  /**
   *  Map of cached value objects
   */
  private Map<K, V> cachedValueObjectsMap;

  /**
   * Instantiates a new abstract registry impl.
   */
  protected AbstractRegistryImpl() {
  }

  /**
   * Collects the raw objects and caches them as value objects. Invoked by
   * injection once the instance has been constructed.
   */
  @Inject
  public final void initialize() {
    // Guice calls this method after construction. collectObjects must run first. Until this runs
    // the map is null and getObject throws NullPointerException.
    rawObjects = collectObjects();
    cachedValueObjectsMap = organizeAsValueObjects(rawObjects);
  }

  /**
   * Organise the collection of objects as value objects.
   *
   * @param objects objects to be mapped as value objects
   * @return map of keys to value objects
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected Map<K, V> organizeAsValueObjects(Set<O> objects) {
    Map<K, V> tempCacheObjectsMap = new HashMap<>();

    for (O object : objects) {

      K key = constructKey(object);
      V value = mapRawObjectToValueObject(object);
      // A repeated key overwrites the earlier value, so the last object in iteration order wins.
      tempCacheObjectsMap.put(key, value);
    }

    return tempCacheObjectsMap;
  }

  /**
   * Responsible for collecting and creating the objects.
   *
   * @return a collection of all objects
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected abstract Set<O> collectObjects();

  /**
   * Construct a key from the provided object.
   *
   * @param object object to construct the key from
   * @return key that was constructed
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected abstract K constructKey(final O object);

  /**
   * Map raw object to their value object form
   *
   * @param object raw object to be mapped
   * @return object of type V
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected abstract V mapRawObjectToValueObject(final O object);

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public V getObject(final K key) {

    V value = cachedValueObjectsMap.get(key);

    // Only null counts as missing. The default is cached for the key. If createDefaultValue
    // returns null, a null is cached and the default is created again on the next lookup.
    if (value == null) {
      V defaultValue = createDefaultValue();
      putValues(key, defaultValue);
    }

    return cachedValueObjectsMap.get(key);
  }

  /**
   * Create a default value to return in the event that a value of type V could
   * not be cached for the supplied key.
   *
   * @return A default value of type V.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected abstract V createDefaultValue();

  /**
   * Put the new values in the map
   *
   * @param key the key
   * @param values values corresponding to the key
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void putValues(final K key, final V values) {
    // This overwrites any value already under the key.
    cachedValueObjectsMap.put(key, values);
  }

}
