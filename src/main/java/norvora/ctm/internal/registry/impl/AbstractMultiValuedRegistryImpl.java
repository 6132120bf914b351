package norvora.ctm.internal.registry.impl;

import com.google.inject.Inject;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class implements generic {@link MultiValuedRegistry} logic to
 * manage collections of value objects
 *
 *
 * @param <K> - the key type
 * @param <V> - the value type
 * @param <O> - the type of raw object used to generate the values
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public abstract class AbstractMultiValuedRegistryImpl<K, V, O> implements
  MultiValuedRegistry<K, V, O> {

  /**
   *  List of raw objects used to generate instances of V
   */
  private Set<O> rawObjects;

  /**
   *  Map of cached value objects
   */
  private Map<K, Set<V>> cachedValueObjectsMap;

  /**
   * Instantiates a new abstract registry impl.
   */
  protected AbstractMultiValuedRegistryImpl() {

  }

  /**
   * Collects the raw objects and caches them as value objects. Invoked by
   * injection once the instance has been constructed.
   */
  @Inject
  @AccessLevel(AccessLevelType.RESTRICTED)
  public final void initialize() {
    // Guice calls this method after construction. collectObjects must run first because its result
    // feeds the cache. Until this runs the map is null and getObjects throws NullPointerException.
    rawObjects = collectObjects();
    cachedValueObjectsMap = organizeAsValueObjects(rawObjects);
  }

  /**
   * Organise the collection of objects as value objects.
   *
   * @param objects objects to be mapped as value objects
   * @return map of keys to sets of value objects
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected Map<K, Set<V>> organizeAsValueObjects(Set<O> objects) {
    final Map<K, Set<V>> tempCacheObjectsMap = new HashMap<>();

    // A null set throws NullPointerException here.
    for (O object : objects) {

      K key = constructKey(object);
      V value = mapRawObjectToValueObject(object);
      // Each object gets a fresh one-element set, so for a repeated key only the last object in
      // iteration order survives.
      final Set<V> values = new HashSet<>();
      values.add(value);
      tempCacheObjectsMap.put(key, values);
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
  public Set<V> getObjects(final K key) {

    Set<V> values = cachedValueObjectsMap.get(key);

    // A missing or empty set is replaced by a one-element set holding createDefaultValue(). It is
    // stored, so later calls for the key return it without creating another.
    if ((values == null) || (values.size() == 0)) {
      V defaultValue = createDefaultValue();
      putValues(key, defaultValue);
    }

    // The key is read again so the stored default is what gets returned.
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
   * @param value value corresponding to the key
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void putValues(final K key, final V value) {
    final Set<V> values = new HashSet<>();
    values.add(value);
    // This replaces whatever set was under the key, including an empty one.
    cachedValueObjectsMap.put(key, values);
  }
}
