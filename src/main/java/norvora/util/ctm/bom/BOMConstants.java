package norvora.util.ctm.bom;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Constants shared by the business object modules.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public final class BOMConstants {

  /**
   * The tag name of the key of a dependent business object in the dependency
   * header of a business object document.
   */
  public static final String kDependentBusinessObjectKey =
    "DependentBusinessObjectKey";

  // Default constructor suppression
  private BOMConstants() {
    // No implementation - Default constructor
  }

}
