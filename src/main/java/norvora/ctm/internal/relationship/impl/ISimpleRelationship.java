package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The interface type representing simple relationship type.
 * 
 *
 * @param <PRE>
 * @param <CRE>
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ISimpleRelationship<PRE, CRE> extends IRelationship{

  /**
   * Get the parent relationship end.
   * @return The parent relationship end. 
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  PRE getParentRelationshipEnd();
  
  /**
   * Set the parent relationship end.
   * @param parentRelationshipEnd The parent relationship end.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  void setParentRelationshipEnd(PRE parentRelationshipEnd);

  /**
   * Get the child relationship end.
   * @return The child relationship end. 
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  CRE getChildRelationshipEnd();
  
  /**
   * Set the child relationship end.
   * @param childRelationshipEnd The child relationship end.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  void setChildRelationshipEnd(CRE childRelationshipEnd);

  /**
   * Set the simple relationship type.
   * @param relationshipType the relationship type.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  void setRelationshipType(RelationshipType relationshipType);

  /**
   * Get the simple relationship type.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  RelationshipType getRelationshipType();

}
