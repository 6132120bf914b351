package norvora.ctm.bom.internal.modelobjects.impl;

import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

/**
 * Interface to define the business object model properties.
 *
 */
@AccessLevel(RESTRICTED)
public interface BOTypeProperties {

  /**
   * Method to add the properties to the map.
   *
   * @param propertyName
   *          property name
   * @param propertyValue
   *          property value
   */
  @AccessLevel(RESTRICTED)
  void addProperty(String propertyName, Object propertyValue);

  /**
   * Method to return the property value, if found. Otherwise returns null.
   *
   * @param propertyName
   *          property name
   * @param propertyVaueType
   *          property value type
   * @param <T>
   *          generic property value
   * @return property value
   */
  @AccessLevel(RESTRICTED)
  <T> T getPropertyValue(String propertyName, Class<T> propertyVaueType);
}
