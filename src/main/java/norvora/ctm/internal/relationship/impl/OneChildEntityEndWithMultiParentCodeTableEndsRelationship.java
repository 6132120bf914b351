package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The child end a Entity and parent ends are CodeTables. 
 * 
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class OneChildEntityEndWithMultiParentCodeTableEndsRelationship extends OneChildEndWithMultiParentEndsRelationship<EntityRelationshipEnd, CodeTableRelationshipEnd> {


  /**
   * Use this method to add a Entity field and a CodeTable.
   * 
   * @param fieldName The entity field name.
   * @param codeTableName The linked CodeTable.
   * @return The OneChildEntityEndWithMultiParentCodeTableEndsRelationship itself.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public OneChildEntityEndWithMultiParentCodeTableEndsRelationship addChildFieldAndLinkWithCodeTable(String fieldName, String codeTableName){
    // Each call adds a new entry. Calling it twice with the same field name keeps both entries,
    // because set membership is by identity.
    FieldWithRelationshipEnd<CodeTableRelationshipEnd> fieldWithRelationEnd = new FieldWithRelationshipEnd<CodeTableRelationshipEnd>();
    fieldWithRelationEnd.setFieldName(fieldName);
    CodeTableRelationshipEnd codeTableRelationshipEnd = new CodeTableRelationshipEnd();
    codeTableRelationshipEnd.setCodeTablename(codeTableName);
    fieldWithRelationEnd.setRelationshipEnd(codeTableRelationshipEnd);
    this.getFieldWithRelationshipEnds().add(fieldWithRelationEnd);
    // Returns this so that several field and code table pairs can be chained onto one
    // relationship.
    return this;
  }

}
