package norvora.ctm.sl.entity.fact;

import norvora.ctm.sl.entity.base.ChangeSetAudit;
import norvora.util.internal.ProcessFactory;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Entity which represents the CHANGESETAUDIT table
 *
 */
@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetAuditFactory extends ChangeSetAudit {

  /**
   * Constructor for the ChangeSetAudit entity.
   *
   */

  private ChangeSetAuditFactory() {
  }

  /**
   * Utility method to return a new instance of ChangeSetAudit.
   * 
   * @return The instance requested.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public static norvora.ctm.sl.entity.intf.ChangeSetAudit newInstance() { 
    // A registered ChangeSetAudit instance is used when present. A new factory is created only
    // when getInstance yields null.
    norvora.ctm.sl.entity.intf.ChangeSetAudit result = (norvora.ctm.sl.entity.intf.ChangeSetAudit) ProcessFactory
      .getInstance(norvora.ctm.sl.entity.intf.ChangeSetAudit.class);

    if (result == null) { 
      // Callers receive useInstance's return value, cast to the interface.
      result = (norvora.ctm.sl.entity.intf.ChangeSetAudit) ProcessFactory
        .useInstance(new ChangeSetAuditFactory());
    }
    return result;
  }

}
