/*
 * Holds only a change set business object link ID, the same field and domain found in
 * BusinessObjectAuditDtls and ChangeSetBusinessObjectLinkKey.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class BusinessObjectAuditLinkID extends
  norvora.util.type.struct.Struct<BusinessObjectAuditLinkID> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_BUSINESS_OBJECT_LINK_ID",
    mandatory = false, base = "INTERNAL_ID")
  public long changeSetBusinessObjectLinkID = 0l;

  private static final long serialVersionUID = 999795048L;
}
