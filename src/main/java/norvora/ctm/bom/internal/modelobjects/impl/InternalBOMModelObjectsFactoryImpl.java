package norvora.ctm.bom.internal.modelobjects.impl;

import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

/**
 * <p>
 * Default factory creating the business object model objects, shared through
 * a single lazily created instance.
 * </p>
 *
 */
@AccessLevel(RESTRICTED)
public class InternalBOMModelObjectsFactoryImpl
  implements
    InternalBOMModelObjectsFactory {

  /**
   * single bomModelObjectsFactory
   */
  private static InternalBOMModelObjectsFactory bomModelObjectsFactory;

  /**
   * Retrieves a {@link InternalBOMModelObjectsFactory} to use
   *
   * @return the {@link InternalBOMModelObjectsFactory}
   *
   */
  @AccessLevel(RESTRICTED)
  public static InternalBOMModelObjectsFactory
    createInternalBOMModelObjectFactory() {

    // The instance is created on first use without locking, so concurrent first calls may each
    // build an instance. The factory holds no state, so any of them serves.
    if (bomModelObjectsFactory == null) {
      bomModelObjectsFactory = new InternalBOMModelObjectsFactoryImpl();
    }

    return bomModelObjectsFactory;

  }

  /**
   * Create the business object type properties.
   */
  @AccessLevel(RESTRICTED)
  @Override
  public BOTypeProperties createBOTypeProperties() {

    // Each call returns a new, empty holder, so properties added to one never appear in another.
    return new BOTypePropertiesImpl();
  }

  /**
   * Create the default business object type properties.
   */
  @AccessLevel(RESTRICTED)
  @Override
  public BOTypeProperties createDefaultBOTypeProperties() {

    // The default holder carries only the deletion mode, set to DeletionMode.LOGICAL.
    final BOTypeProperties bomProperties = new BOTypePropertiesImpl();

    // Set the delete mode properties to default value.
    bomProperties.addProperty(
      BOTypePropertyConstants.DELETION_MODE_NAME,
      BOTypePropertyConstants.DELETION_MODE_DEFAULT_VALUE);

    return bomProperties;
  }
}
