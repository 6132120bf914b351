package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The relationship is linked with a Code Table and a Entity Class.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class CodeTabeParentWithEntityChildRelationship extends
    SimpleRelationship<CodeTableRelationshipEnd, EntityRelationshipEnd> {
}
