package norvora.ctm.changeset.externalise.impl;

import norvora.codetable.impl.CHANGESETSTATUSEntry;
import norvora.message.impl.CHANGESETExceptionCreator;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.ValidationHelper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

/**
 * This class is used to create directed Business Object Graph of dependent
 * business objects.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
final class BusinessObjectGraphImpl implements BusinessObjectGraph {

  private final BusinessObjectGraphFactory boGraphFactory = BusinessObjectGraphFactoryImpl
    .get();

  /**
   * Maintain the root business object list as it has no directional edge.
   */
  private final List<BusinessObjectNode> rootBusinessObjectNodeList = new ArrayList<BusinessObjectNode>();

  /** The exported business object nodes are place in a directed path. */
  private final List<BusinessObjectNode> orderedBusinessObjectList = new ArrayList<BusinessObjectNode>();

  /**
   * Stack to maintain the order of business object of a node which has directed
   * edges.
   */
  private Stack<BusinessObjectNode> boNodeStack = new Stack<BusinessObjectNode>();

  /** Maintains a List of business objects info. */
  private final List<BusinessObjectNode> boNodeList = new ArrayList<BusinessObjectNode>();

  /**
   * Maintain the list of business object types at non root level of the graph.
   */
  private final List<String> childTypeNameList = new ArrayList<String>();

  /**
   * List of the gets populated while traversing down the graph via depth first
   * search.
   */
  private List<String> boIdentifierInStack = new ArrayList<String>();

  /**
   * Create a directed graph of dependent business objects.
   * 
   *@param boIdentifierMap
   * 
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void createBusinessObjectGraph(
    final Map<BusinessObjectIdentifier, List<BusinessObjectIdentifier>> boIdentifierMap) {

    // Iterate through the boIdentifierMap to create the business object graph.
    for (final BusinessObjectIdentifier boIdentifier : boIdentifierMap
      .keySet()) {

      // For each identifier create a node.
      final BusinessObjectNode startNode = boGraphFactory
        .createBusinessObjectNode(boIdentifier);

      // A key mapped to a null list makes the loop below throw NullPointerException; an empty list
      // simply gives a node with no edges.
      final List<BusinessObjectIdentifier> depBOList = boIdentifierMap
        .get(boIdentifier);

      // For every dependent business object create a edge and connect it to the
      // node. Draw a edge only if the dependent business object is to be
      // exported.
      for (final BusinessObjectIdentifier depBOIdentifier : depBOList) {
        for (final BusinessObjectIdentifier exportedBOIdentifier : boIdentifierMap
          .keySet()) {
          // Matches on type name only, so a dependency on a type links to every exported
          // identifier of that type, whatever its key.
          if ((exportedBOIdentifier.getBusinessObjectType().getTypeName())
            .equals((depBOIdentifier.getBusinessObjectType().getTypeName()))) {

            // Create node for start node and end node, connect them through
            // edge.
            final BusinessObjectNode endNode = boGraphFactory
              .createBusinessObjectNode(exportedBOIdentifier);

            // Records each target type name once; these types are later excluded as traversal
            // roots.
            if (!childTypeNameList.contains(
              endNode.getBusinessObjectIdentifier().getBusinessObjectType()
                .getTypeName())) {
              childTypeNameList.add(endNode.getBusinessObjectIdentifier()
                .getBusinessObjectType().getTypeName());
            }

            final BusinessObjectEdge boEdge = boGraphFactory
              .createBusinessObjectEdge(startNode, endNode);

            startNode.addEdge(boEdge);

          }
        }
      }

      // Prepare a collection of business object node with each having the
      // reference to the edge.
      boNodeList.add(startNode);

    }

  }

  /**
   * Get the list of Business Object which maintains order based on dependency,
   * i.e. parent dependency before child.
   * 
   * @return orderedBusinessObjectList
   *         <p>
   *         List<BusinessObjectNode> contains the list of Business Object which
   *         maintains parent - child order based on dependency.
   * 
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<BusinessObjectNode> getOrderedListOfBusinessObject()
    throws InformationalException {
    // Logic to get the root business object node.
    for (final BusinessObjectNode boNode : boNodeList) {
      // Only roots start a traversal; any other node reaches the output only through an edge from
      // a root.
      boolean root = true;
      if (childTypeNameList.contains(boNode.getBusinessObjectIdentifier()
        .getBusinessObjectType().toString())) {
        root = false;
      }
      if (root) {
        rootBusinessObjectNodeList.add(boNode);
      }
    }

    // Logic Apply depth first search to each of the node which maintains order
    // based on edge dependency for each node.
    for (final BusinessObjectNode rootBONode : rootBusinessObjectNodeList) {
      // Pushes in depth-first preorder, parent before dependencies. Popping reverses that: if A
      // depends on B and B on C, the stack is A, B, C and the output is C, B, A, so dependencies
      // come first.
      populateNode(rootBONode);

      while (!boNodeStack.empty()) {
        final BusinessObjectNode bonode = boNodeStack.pop();
        // Avoiding the duplicate element in the output list.
        // When same business object is exported under different export id and
        // the same business object has a directional edge to the other business
        // object, reference to the same business object may be added to the
        // stack.
        boolean boExist = false;
        // Keeps the first occurrence by identifier; later pops of the same identifier are dropped.
        // The scan is linear, so this loop is quadratic overall.
        for (final BusinessObjectNode orderedBONode : orderedBusinessObjectList) {
          if ((orderedBONode.getBusinessObjectIdentifier()
            .equals(bonode.getBusinessObjectIdentifier()))) {
            boExist = true;
          }
        }

        if (!boExist) {
          orderedBusinessObjectList.add(bonode);
        }

      }

      // Empty the stack for next iteration
      boNodeStack = new Stack<BusinessObjectNode>();

    }
    // Check and fail if cycle exists between the business objects involved in a
    // change set export/exchange.
    if (boNodeList.size() != orderedBusinessObjectList.size()) {
      // Each map key gives one node, and the output holds each identifier at most once. A node
      // never reached from a root, such as one inside a cycle with no root, leaves the output
      // shorter, and the result is this cyclic dependency error.
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_CHANGESET_XRV_HAS_BUSINESS_OBJECTS_WITH_CYCLIC_DEPENDENCY(
          CHANGESETSTATUSEntry.RELEASED.getCodeTableItemIdentifier()));
      // Stops here, so the ordered list is never returned when the sizes differ.
      ValidationHelper.failIfErrorsExist();
    }

    return orderedBusinessObjectList;
  }

  /**
   * Utility method to populate node based on the edge reference.
   * 
   * @param boNode
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void populateNode(BusinessObjectNode boNode)
    throws InformationalException {
    // Current object refers to the repository value information instead of
    // referring to root node. Hence fetching the corresponding root node.
    for (final BusinessObjectNode graphBONode : boNodeList) {
      // Edge end nodes are fresh copies without edges; this swaps in the node from boNodeList that
      // carries the edges, matched by identifier equality.
      if (graphBONode.getBusinessObjectIdentifier()
        .equals(boNode.getBusinessObjectIdentifier())) {
        boNode = graphBONode;
        break;
      }
    }

    // Fail if cycle exist in a BO, this is done to prevent run time stack
    // overflow.
    if (boIdentifierInStack
      .contains(boNode.getBusinessObjectIdentifier().toString())) {
      ValidationHelper
        .addValidationError(CHANGESETExceptionCreator.ERR_CHANGESET_XRV_HAS_BUSINESS_OBJECTS_WITH_CYCLIC_DEPENDENCY(
          CHANGESETSTATUSEntry.RELEASED.getCodeTableItemIdentifier()));
      ValidationHelper.failIfErrorsExist();
    }

    boNodeStack.push(boNode);
    boIdentifierInStack.add(boNode.getBusinessObjectIdentifier().toString());

    final Set<BusinessObjectEdge> boEdgeSet = boNode.getEdge();
    for (final BusinessObjectEdge boEdge : boEdgeSet) {
      boolean isEndNodeExist = false;
      // Placeholder only; recursion happens just when a matching node from boNodeList replaces it.
      BusinessObjectNode endBONode = boGraphFactory
        .createBusinessObjectNode(null);
      for (final BusinessObjectNode graphBONode : boNodeList) {
        // Current node may have Edges which connects nodes out of the export
        // graph,hence following logic will ensure edges are traversed only from
        // nodes from the same exported graph.
        if (graphBONode.getBusinessObjectIdentifier().toString()
          .equals(boEdge.getEndNode().getBusinessObjectIdentifier().toString())) {
          endBONode = graphBONode;
          isEndNodeExist = true;
          break;
        }
      }
      if (isEndNodeExist) {
        populateNode(endBONode);
      }
    }
    // This node leaves the current path.
    boIdentifierInStack.remove(boNode.getBusinessObjectIdentifier().toString());
  }
}
