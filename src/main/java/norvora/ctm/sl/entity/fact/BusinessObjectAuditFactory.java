package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.BusinessObjectAudit;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity which represents the BUSINESSOBJECTAUDIT table
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class BusinessObjectAuditFactory extends BusinessObjectAudit {

  /**
   * Constructor for the BusinessObjectAudit entity.
   *
   */

  private BusinessObjectAuditFactory() {
  }

  /**
   * Utility method to return a new instance of BusinessObjectAudit.
   * 
   * @return The instance requested.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.sl.entity.intf.BusinessObjectAudit newInstance() { 
    // An instance already registered for the BusinessObjectAudit interface takes precedence. A new
    // factory is built only when getInstance returns null.
    norvora.ctm.sl.entity.intf.BusinessObjectAudit result = (norvora.ctm.sl.entity.intf.BusinessObjectAudit) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.BusinessObjectAudit.class);

    if (result == null) { 
      // Callers get the value useInstance returns, cast to the interface.
      result = (norvora.ctm.sl.entity.intf.BusinessObjectAudit) ProcessFactory
        .useInstance(new BusinessObjectAuditFactory());
    }
    return result;
  }

}
