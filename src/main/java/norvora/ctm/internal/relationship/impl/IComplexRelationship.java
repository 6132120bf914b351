package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The interface type to represents the complex relationship type.
 * 
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface IComplexRelationship extends IRelationship{
}
