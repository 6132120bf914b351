/*
 * Kinds of simple relationship; RelationshipBuilder assigns only CODETABLE.
 */
package norvora.ctm.internal.relationship.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

@AccessLevel(AccessLevelType.RESTRICTED)
public enum RelationshipType {
  CODETABLE,
  FOREIGN_KEY;

}
