/*
 * Holds the back reference from a relationship end to the relationship that owns it;
 * RelationshipBuilder sets it on each end it creates before attaching that end.
 */
package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Super class for all Relationship end.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class AbstractRelationshipEnd implements RelationshipEnd{

  /** relationship */
  protected IRelationship relationship;

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public IRelationship getRelationship() {
    return relationship;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void setRelationship(IRelationship relationship){
    // Replaces any earlier back reference, and null is stored as given.
    this.relationship = relationship;
  }

}
