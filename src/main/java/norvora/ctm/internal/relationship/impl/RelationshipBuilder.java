/*
 * Static factory that assembles the relationship objects: a one-to-one link from a code table to
 * an entity field, and a relationship with one entity child whose code-table parents are added
 * later. Each end created here gets its back reference to the relationship before it is attached,
 * so the relationship and its ends point at each other.
 */
package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.RESTRICTED)
public class RelationshipBuilder {

  /**
   * Build a relationship with CodeTable parent and Entity child. 
   * 
   * @param codeTableName
   * @param entityClassType
   * @param fieldName
   * @return CodeTabeParentWithEntityChildRelationship
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static CodeTabeParentWithEntityChildRelationship buildCodeTableLinkedWithEntityRelationship(String codeTableName, Class<?> entityClassType, String fieldName){

    CodeTabeParentWithEntityChildRelationship codeTableLinkedWithEntityRelationship = new CodeTabeParentWithEntityChildRelationship();

    CodeTableRelationshipEnd parentRelationshipEnd = new CodeTableRelationshipEnd();
    // Sets the end's pointer to the relationship; the relationship's pointer to this end is set
    // further down.
    parentRelationshipEnd.setRelationship(codeTableLinkedWithEntityRelationship);
    parentRelationshipEnd.setCodeTablename(codeTableName);

    EntityRelationshipEnd childRelationshipEnd = new EntityRelationshipEnd();
    childRelationshipEnd.setRelationship(codeTableLinkedWithEntityRelationship);
    childRelationshipEnd.setEntityClassType(entityClassType);
    childRelationshipEnd.setFieldName(fieldName);

    // The type is fixed to CODETABLE; this builder never assigns FOREIGN_KEY.
    codeTableLinkedWithEntityRelationship.setRelationshipType(RelationshipType.CODETABLE);
    codeTableLinkedWithEntityRelationship.setParentRelationshipEnd(parentRelationshipEnd);
    codeTableLinkedWithEntityRelationship.setChildRelationshipEnd(childRelationshipEnd);

    return codeTableLinkedWithEntityRelationship;
  }


  /**
   * Build a complex relationship with CodeTable parent and Entity child.
   * @param entityClassType The Entity class type.
   * @return OneChildEntityEndWithMultiParentCodeTableEndsRelationship
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static OneChildEntityEndWithMultiParentCodeTableEndsRelationship buildMultiParentCodeTableEndsRelationship(Class<?> entityClassType){

    OneChildEntityEndWithMultiParentCodeTableEndsRelationship oneChildEntityEndWithMultiParentCodeTableEndsRelationship = new OneChildEntityEndWithMultiParentCodeTableEndsRelationship();

    EntityRelationshipEnd childRelationshipEnd = new EntityRelationshipEnd();
    childRelationshipEnd.setRelationship(oneChildEntityEndWithMultiParentCodeTableEndsRelationship);
    // No field name is set on this child end; fields come per parent through
    // addChildFieldAndLinkWithCodeTable, whose code-table ends are created without a back
    // reference.
    childRelationshipEnd.setEntityClassType(entityClassType);

    oneChildEntityEndWithMultiParentCodeTableEndsRelationship.setChildRelationshipEnd(childRelationshipEnd);

    // The parent set starts empty, so the result has no code-table ends until fields are added.
    return oneChildEntityEndWithMultiParentCodeTableEndsRelationship;
  }
}
