package norvora.ctm.changeset.externalise.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Set;

/**
 * Business Object Node interface.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface BusinessObjectNode {

  /**
   * return business object identifier.
   * 
   * @return businessObjectIdentifier.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectIdentifier getBusinessObjectIdentifier();

  /**
   * Adding Edge to a Business Object Node.
   * 
   * @param boEdge
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void addEdge(BusinessObjectEdge boEdge);

  /**
   * Getting Edge for a Business Object Node.
   * 
   * @return boEdge
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<BusinessObjectEdge> getEdge();
}
