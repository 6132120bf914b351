/*
 * Base holder for a relationship with one parent end, one child end and a type, all plain fields
 * that the setters overwrite without checks. It does not set the ends' back references;
 * RelationshipBuilder sets those before it calls these setters.
 */
package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Super relationship type of all simple relationship type.
 * @param <PRE>
 * @param <CRE>
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public abstract class SimpleRelationship<PRE, CRE> implements ISimpleRelationship<PRE, CRE>{

  /** relationshipType */
  protected RelationshipType relationshipType;
  
  /** parentRelationshipEnd */
  protected PRE parentRelationshipEnd;
  
  /** childRelationshipEnd */
  protected CRE childRelationshipEnd;

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public PRE getParentRelationshipEnd() {
    return parentRelationshipEnd;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void setParentRelationshipEnd(PRE parentRelationshipEnd) {
    this.parentRelationshipEnd = parentRelationshipEnd;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public CRE getChildRelationshipEnd() {
    return childRelationshipEnd;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void setChildRelationshipEnd(CRE childRelationshipEnd) {
    this.childRelationshipEnd = childRelationshipEnd;
  }

  /**
   * Any value, including null, replaces the previous type.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void setRelationshipType(RelationshipType relationshipType) {
    this.relationshipType = relationshipType;
  }

  /**
   * Returns null until setRelationshipType is called, and both ends likewise stay null until their
   * setters run.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public RelationshipType getRelationshipType(){
    return relationshipType;
  }
  
}
