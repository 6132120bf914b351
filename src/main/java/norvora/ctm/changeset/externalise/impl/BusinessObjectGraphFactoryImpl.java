/*
 * Builds the graph's parts: nodes that wrap an identifier, edges that link two nodes, and empty
 * graphs, with each call returning a new object. One instance is created when the class loads and
 * is shared through get(); it keeps no other state.
 */
package norvora.ctm.changeset.externalise.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Business Object Graph Factory Implementation class
 * <p>
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
final class BusinessObjectGraphFactoryImpl
  implements
    BusinessObjectGraphFactory {

  /** The instance of the <code>BusinessObjectGraphFactory</code> */

  private static BusinessObjectGraphFactoryImpl instance = new BusinessObjectGraphFactoryImpl();

  /**
   * Obtain an instance.
   * 
   * @return An instance of the business object graph factory implementation
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static BusinessObjectGraphFactory get() {

    // Every call returns the same object, and the graph implementation takes its factory from
    // here.
    return instance;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public BusinessObjectEdge createBusinessObjectEdge(
    BusinessObjectNode startNode, BusinessObjectNode endNode) {
    BusinessObjectEdge businessObjectEdge = new BusinessObjectEdgeImpl();

    // The given nodes are stored by reference, and neither is checked for null.
    businessObjectEdge.setStartNode(startNode);
    businessObjectEdge.setEndNode(endNode);

    return businessObjectEdge;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectEdge createBusinessObjectEdge() {

    // Both ends stay null until setStartNode and setEndNode are called.
    return new BusinessObjectEdgeImpl();
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectNode createBusinessObjectNode(
    BusinessObjectIdentifier businessObjectIdentifier) {

    return new BusinessObjectNodeImpl(businessObjectIdentifier);
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectGraph createBusinessObjectGraph() {

    return new BusinessObjectGraphImpl();
  }
}
