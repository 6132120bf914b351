/*
 * Pairs a field name with one relationship end of type RE and is used as an element of the
 * parent-end set in OneChildEndWithMultiParentEndsRelationship. It defines no equals or hashCode,
 * so a HashSet keeps each instance as a separate entry, even when two share a field name.
 */
package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The field name with relationship end.
 * 
 * @param <RE>
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class FieldWithRelationshipEnd<RE> {
  
  /** fieldName */
  protected String fieldName;
  
  /** relationshipEnd */
  protected RE relationshipEnd;

  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getFieldName() {
    return fieldName;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public RE getRelationshipEnd() {
    return relationshipEnd;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setRelationshipEnd(RE relationshipEnd) {
    // The end is stored by reference, so later changes to it show through this pair.
    this.relationshipEnd = relationshipEnd;
  }
  
}
