package norvora.ctm.bom.internal.modelobjects.impl;

import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

import java.util.HashMap;
import java.util.Map;

/**
 * A holder class for business object model properties.
 *
 */
@AccessLevel(RESTRICTED)
public class BOTypePropertiesImpl implements BOTypeProperties {

  /**
   * Each holder owns its own HashMap. It accepts null names and values and does no locking.
   */
  private final Map<String, Object> propertiesMap = new HashMap<>();

  /**
   * Add the properties to map.
   */
  @Override
  @AccessLevel(RESTRICTED)
  public void addProperty(final String propertyName,
    final Object propertyValue) {

    addPropertyInternal(propertyName, propertyValue);

  }

  /**
   * Get the property value from map, if found. Otherwise returns null.
   */
  @SuppressWarnings("unchecked")
  @Override
  @AccessLevel(RESTRICTED)
  public <T> T getPropertyValue(final String propertyName,
    final Class<T> propertyVaueType) {

    return getPropertyValueInternal(propertyName, propertyVaueType);
  }

  /**
   * Add property holder to the map.
   *
   * @param propertyName
   *          property name
   * @param propertyValue
   *          property value
   */
  @AccessLevel(RESTRICTED)
  private void addPropertyInternal(final String propertyName,
    final Object propertyValue) {

    // Adding under an existing name replaces the earlier value. Storing null makes the name read
    // back as absent.
    propertiesMap.put(propertyName, propertyValue);

  }

  /**
   * Method to retrieve the property values, if found.
   *
   * @param propertyName
   *          class property
   * @param propertyVaueType
   *          property value type
   * @return property values
   */
  @AccessLevel(RESTRICTED)
  @SuppressWarnings("unchecked")
  public <T> T
    getPropertyValueInternal(final String propertyName,
      final Class<T> propertyVaueType) {

    Object propertyValue = propertiesMap.get(propertyName);

    // A missing name and a stored null both yield null.
    if (propertyValue == null) {
      return null;
    }

    // A value of another type yields null instead of throwing ClassCastException. Subtypes of the
    // requested class match.
    if (propertyVaueType.isInstance(propertyValue)) {
      // The isInstance check above guarantees that this cast holds.
      return (T)propertyValue;
    }

    return null;

  }
}
