/*
 * Records one link between a change set and a business object as public fields: the link's own ID,
 * an action code, who added it and on what date, the business object identifier, the change set ID
 * and a version number. All fields are non-mandatory with zero, empty or kZeroDate defaults.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Date;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetBusinessObjectLinkDtls extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectLinkDtls> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_BUSINESS_OBJECT_LINK_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long changeSetBusinessObjectLinkID = 0l;

  /**
   * Same action code domain as BusinessObjectAuditDtls.action and BusinessObjectAuditAction.
   */
  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_LINK_ACTION_CODE",
    mandatory = false, base = "CODETABLE_CODE")
  public java.lang.String action = "";

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false,
    base = "SEC_USERNAME")
  public java.lang.String addedBy = "";

  @DomainDefinitionAnnotation(main = "NORVORA_DATE", mandatory = false,
    base = "NORVORA_DATE")
  public Date addedDate = Date.kZeroDate;

  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_ID", mandatory = false,
    base = "BUSINESS_OBJECT_ID")
  public java.lang.String businessObjectIdentifier = "";

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  /**
   * An int, unlike the long ID fields; ChangeSetDtls declares versionNo the same way.
   */
  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false,
    base = "VERSION_NO")
  public int versionNo = 0;

  private static final long serialVersionUID = 1387452166L;
}
