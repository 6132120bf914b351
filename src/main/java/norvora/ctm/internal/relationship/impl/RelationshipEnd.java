package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * 
 * Interface for all Relationship ends.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface RelationshipEnd{

  /**
   * Set the relationship instance.
   * @param relationship The relationship itself.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setRelationship(IRelationship relationship);

  /**
   * Get the relationship.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public IRelationship getRelationship();
}
