/*
 * Holds a business object identifier that is fixed at construction, together with the outgoing
 * edges added to it. The graph builder adds one edge per matching dependency, and the ordering
 * walk reads them back.
 */
package norvora.ctm.changeset.externalise.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashSet;
import java.util.Set;

/**
 * This class stores the business object node information.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
final class BusinessObjectNodeImpl implements BusinessObjectNode {

  /** Business Object Identifier. */
  private final BusinessObjectIdentifier businessObjectIdentifier;

  /** Set of BusinessObjectEdge. */
  private final Set<BusinessObjectEdge> businessObjectEdgeSet = new HashSet<BusinessObjectEdge>();

  /**
   * BusinessObjectNode constructor.
   * 
   * @param businessObjectIdentifier
   */
  public BusinessObjectNodeImpl(
    final BusinessObjectIdentifier businessObjectIdentifier) {

    // Null is accepted here, and the graph walk builds a placeholder node this way.
    this.businessObjectIdentifier = businessObjectIdentifier;
  }

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void addEdge(BusinessObjectEdge boEdge) {

    // The edge class does not override equals, so two edges with the same ends are both kept.
    businessObjectEdgeSet.add(boEdge);
  }

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectIdentifier getBusinessObjectIdentifier() {

    return businessObjectIdentifier;
  }

  /*
   * {@inheritDoc}
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<BusinessObjectEdge> getEdge() {

    // This returns the live set, so a caller's changes alter this node.
    return businessObjectEdgeSet;
  }

}
