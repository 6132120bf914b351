package norvora.ctm.bom.internal.modelobjects.impl;

import norvora.util.ctm.bom.businessobjectinformation.DeletionMode;
import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

/**
 * Class to hold the properties key/name and its default values.
 *
 */
@AccessLevel(RESTRICTED)
public final class BOTypePropertyConstants {

  /**
   * The key/name of property to store the value for the Deletion Mode of a
   * business object model.
   *
   * See {@link DeletionMode} and
   * {@link BOTypePropertyConstants#DELETION_MODE_DEFAULT_VALUE}.
   */
  public static final String DELETION_MODE_NAME = "DELETION_MODE";

  /**
   * The default value of property value for the Deletion Mode of a business
   * object model.
   * <p>
   * See {@link DeletionMode} and
   * {@link BOTypePropertyConstants#DELETION_MODE_NAME}.
   */
  public static final DeletionMode DELETION_MODE_DEFAULT_VALUE =
    DeletionMode.LOGICAL;

  // Default constructor suppression
  private BOTypePropertyConstants() {
    // No implementation - Default constructor
  }


}
