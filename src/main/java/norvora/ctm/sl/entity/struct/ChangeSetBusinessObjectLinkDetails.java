/*
 * Pairs a change set ID with a business object identifier, the two fields of
 * ChangeSetBusinessObjectLinkDtls that name the change set and the business object; both are
 * non-mandatory and start at 0 and empty.
 */
package norvora.ctm.sl.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

public final class ChangeSetBusinessObjectLinkDetails extends
  norvora.util.type.struct.Struct<ChangeSetBusinessObjectLinkDetails> {

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false,
    base = "INTERNAL_ID")
  public long changeSetID = 0l;

  @DomainDefinitionAnnotation(main = "BUSINESS_OBJECT_ID", mandatory = false,
    base = "BUSINESS_OBJECT_ID")
  public java.lang.String businessObjectIdentifier = "";

  private static final long serialVersionUID = 137040931L;
}
