package norvora.ctm.bom.annotation.impl;

import norvora.ctm.bom.internal.modelobjects.impl.BOTypeProperties;
import norvora.ctm.bom.internal.modelobjects.impl.BOTypePropertyConstants;
import norvora.ctm.bom.internal.modelobjects.impl.InternalBOMModelObjectsFactoryImpl;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.annotation.BOTraits;
import norvora.util.ctm.bom.businessobjectinformation.DeletionMode;
import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

/**
 * Utility class with helper methods to process businessobjectmodel annotations.
 *
 */
@AccessLevel(RESTRICTED)
public final class BOMAnnotationProcessorUtils {

  // Default constructor
  private BOMAnnotationProcessorUtils() {
    // No implementation - default constructor
  }

  /**
   * Static helper method to process the {@link BOTraits}
   * annotation found in an informational business object model
   * and retrieve the contents.
   *
   * @param informationalBOM  Informational business object model.
   *
   * @return {@link BOTypeProperties}  The processed business object model
   *         traits. See {@link DeletionMode} and its
   *         default value, {@link DeletionMode#LOGICAL}.
   *         Note if the annotation is not found, this method
   *         will return {@link #defaultBOTypeProperties()}
   *         which holds the default {@link DeletionMode}.
   */
  @AccessLevel(RESTRICTED)
  public static BOTypeProperties
    processAndRetrieveBOMProperties(final InformationalBOM informationalBOM) {

    // The annotation is read from the runtime class of the model, not from the declared type. A
    // null model throws NullPointerException here.
    final BOTraits boTraits = informationalBOM.getClass()
      .getAnnotation(BOTraits.class);

    // With no annotation, fall back to the defaults, so callers always get a holder with a
    // deletion mode rather than an empty one.
    if (boTraits == null) {
      return defaultBOTypeProperties();
    }

    final BOTypeProperties boTypeProperties =
      InternalBOMModelObjectsFactoryImpl.createInternalBOMModelObjectFactory()
        .createBOTypeProperties();

    // Get the traits and put into a holder.
    final DeletionMode deletionMode = boTraits.deletionMode();
    // This uses the same key as the default holder, so readers look up DELETION_MODE_NAME whether
    // or not the annotation was present.
    boTypeProperties.addProperty(BOTypePropertyConstants.DELETION_MODE_NAME,
      deletionMode);

    return boTypeProperties;
  }

  /**
   * Creates the default representation of <code>BOTypeProperties</code>.
   *
   * @return {@link BOTypeProperties}
   *
   */
  @AccessLevel(RESTRICTED)
  public static BOTypeProperties defaultBOTypeProperties() {

    // The factory is the shared lazily created instance, but each call still returns a new holder.
    return InternalBOMModelObjectsFactoryImpl.createInternalBOMModelObjectFactory()
      .createDefaultBOTypeProperties();

  }

}
