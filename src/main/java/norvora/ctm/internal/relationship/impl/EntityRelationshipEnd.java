package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The relationship end type represents the start point to get to Entity Class and  get the field name of the entity class.
 * 
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class EntityRelationshipEnd extends AbstractRelationshipEnd{

  /** entityClassType*/
  protected Class<?> entityClassType;
  
  /** fieldName*/
  protected String fieldName;
  
  /**
   * The multi-parent builder sets only the entity class, so fieldName stays null there; in that
   * case the field names live in each FieldWithRelationshipEnd.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Class<?> getEntityClassType() {
    return entityClassType;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setEntityClassType(Class<?> entityClassType) {
    this.entityClassType = entityClassType;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getFieldName() {
    return fieldName;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setFieldName(String fieldName) {
    this.fieldName = fieldName;
  }
}
