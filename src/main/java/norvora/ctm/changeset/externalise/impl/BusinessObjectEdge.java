package norvora.ctm.changeset.externalise.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * BusinessObjectEdge interface connects two businessObjectNode.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface BusinessObjectEdge {

  /**
   * Sets the starting node of the edge.
   * 
   * @param startNode
   *          - The businessObjectNode.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setStartNode(BusinessObjectNode startNode);

  /**
   * Gets the starting node of the edge.
   * 
   * @return The businessObjectNode.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectNode getStartNode();

  /**
   * Sets the Ending node of the edge.
   * 
   * @param endNode
   *          - The businessObjectNode.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setEndNode(BusinessObjectNode endNode);

  /**
   * Gets the ending node of the edge.
   * 
   * @return The businessObjectNode.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectNode getEndNode();

}
