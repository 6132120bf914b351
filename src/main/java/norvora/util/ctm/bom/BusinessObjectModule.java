package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

/**
 * The base of every business object module (BOM). A business object module
 * handles one type of business object for the change set transport module and
 * is registered for that type.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface BusinessObjectModule {

  /**
   * Get the type of business object that this module can handle.
   *
   * @return The type of business object.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectType getType();

  /**
   * Obtain the offset of this module. Where several modules are registered for
   * the same type, the modules with the highest offset are used.
   *
   * @return The offset of this module.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  int getOffset();

}
