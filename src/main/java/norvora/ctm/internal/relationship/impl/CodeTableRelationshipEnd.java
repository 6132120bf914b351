package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The relationship end type represents the start point to get to CodeTable Class and Name.
 * 
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class CodeTableRelationshipEnd extends AbstractRelationshipEnd{

  /** codeTableName */
  protected String codeTableName;
  
  /**
   * Null until setCodeTablename is called; no other code here assigns this field.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getCodeTableName() {
    return codeTableName;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setCodeTablename(String codeTableName) {
    this.codeTableName = codeTableName;
  }

}
