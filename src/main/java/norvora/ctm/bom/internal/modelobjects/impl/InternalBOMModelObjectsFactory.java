package norvora.ctm.bom.internal.modelobjects.impl;

import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

/**
 * Factory interface used to create business object model objects. This allows
 * the creation of these model objects to be abstracted from their
 * implementation.
 */
@AccessLevel(RESTRICTED)
public interface InternalBOMModelObjectsFactory {

  /**
   * Create business object type properties object.
   *
   * @return business object type properties.
   */
  @AccessLevel(RESTRICTED)
  BOTypeProperties createBOTypeProperties();

  /**
   * Create a default business object type properties object.
   *
   * @return a default business object type properties.
   */
  @AccessLevel(RESTRICTED)
  BOTypeProperties createDefaultBOTypeProperties();
}
