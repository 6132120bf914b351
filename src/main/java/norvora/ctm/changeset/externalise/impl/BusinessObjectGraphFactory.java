package norvora.ctm.changeset.externalise.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 *Business Object Graph Factory Interface.
 *
 */
@ImplementedBy(BusinessObjectGraphFactoryImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface BusinessObjectGraphFactory {

  /** Creates a business object graph.
   *
   * @return A business object graph.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectGraph createBusinessObjectGraph();

  /** Creates a business object node.
   *
   * @param businessObjectIdentifier The business object identifier.
   *
   *@return A business object node.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectNode createBusinessObjectNode(
    BusinessObjectIdentifier businessObjectIdentifier);

  /** Creates a business object edge.
   *
   * @return A business object edge.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectEdge createBusinessObjectEdge();

  /** Creates a business object edge.
   *
   * @param startNode The start node.
   * @param endNode The ending node.
   *
   * @return A business object edge.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectEdge createBusinessObjectEdge(
    BusinessObjectNode startNode, BusinessObjectNode endNode);

}
