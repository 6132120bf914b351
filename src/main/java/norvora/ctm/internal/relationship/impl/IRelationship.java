package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * The root interface of different types of relationship.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface IRelationship {

}
