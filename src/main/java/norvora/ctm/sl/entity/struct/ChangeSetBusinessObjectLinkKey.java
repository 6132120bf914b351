/*
 * Holds only the link ID, with the same field name and domain as ChangeSetBusinessObjectLinkDtls
 * and BusinessObjectAuditDtls, and is marked with the INTERNAL access level.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.INTERNAL)
public final class ChangeSetBusinessObjectLinkKey extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectLinkKey> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_BUSINESS_OBJECT_LINK_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long changeSetBusinessObjectLinkID = 0l;

  private static final long serialVersionUID = 999795048L;
}
