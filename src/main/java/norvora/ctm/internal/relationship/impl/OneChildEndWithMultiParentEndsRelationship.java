package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashSet;
import java.util.Set;

/**
 * The relationship same children linked with multi parent relationship ends.
 * 
 * @param <CRE> The child relationship end.
 * @param <PRE> The parent relationship end.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class OneChildEndWithMultiParentEndsRelationship<CRE,PRE> implements IComplexRelationship  {

  /** childRelationshipEnd*/
  protected CRE childRelationshipEnd;

  /** fieldWithRelationshipEnds*/
  protected Set<FieldWithRelationshipEnd<PRE>> fieldWithRelationshipEnds = new HashSet<FieldWithRelationshipEnd<PRE>>();

  /**
   * Returns the child end, which is the same object set through setChildRelationshipEnd.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public CRE getChildRelationship() {
    return childRelationshipEnd;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChildRelationshipEnd(CRE childRelationshipEnd) {
    this.childRelationshipEnd = childRelationshipEnd;
  }

  /**
   * Returns the live set, not a copy, so changes made by callers change this relationship. It is a
   * HashSet, so iteration does not follow insertion order.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Set<FieldWithRelationshipEnd<PRE>> getFieldWithRelationshipEnds() {
    return fieldWithRelationshipEnds;
  }
  
}
