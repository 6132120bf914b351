package norvora.ctm.changeset.externalise.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This class connects two BusinessObjectNode.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
final class BusinessObjectEdgeImpl implements BusinessObjectEdge {

  /**
   * The start node of the edge.
   */
  private BusinessObjectNode startNode;

  /**
   * The ending node of the edge.
   */
  private BusinessObjectNode endNode;

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setStartNode(BusinessObjectNode startNode) {

    // Ends stay null until set; the factory's no-argument createBusinessObjectEdge leaves both
    // unset.
    this.startNode = startNode;
  }

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectNode getStartNode() {

    // No equals or hashCode here, so edges compare by identity in a node's edge set.
    return startNode;
  }

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setEndNode(BusinessObjectNode endNode) {

    this.endNode = endNode;
  }

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectNode getEndNode() {

    return endNode;
  }
}
