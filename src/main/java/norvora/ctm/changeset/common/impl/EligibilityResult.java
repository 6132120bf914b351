/*
 * Holds four groupings of business object identifiers, each keyed by business object type:
 * physically deletable, logically deletable, eligible for action, and not eligible for action.
 * Each public add method files an identifier into one grouping through a shared helper that
 * creates the type's set on first use. The getters return the internal maps themselves, so callers
 * see later additions and can change the maps. Nothing here stops one identifier from being placed
 * in several groupings.
 */
package norvora.ctm.changeset.common.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@AccessLevel(AccessLevelType.RESTRICTED)
public class EligibilityResult {

  /**
   * Each map is final and starts empty, so its getter returns the same instance for the whole life
   * of the object.
   */
  private final Map<BusinessObjectType, Set<BusinessObjectIdentifier>> physicallyDeletableBusinessObjectIdentifiersMap =
    new HashMap<BusinessObjectType, Set<BusinessObjectIdentifier>>();

  private final Map<BusinessObjectType, Set<BusinessObjectIdentifier>> logicallyDeletableBusinessObjectIdentifiersMap =
    new HashMap<BusinessObjectType, Set<BusinessObjectIdentifier>>();

  private final Map<BusinessObjectType, Set<BusinessObjectIdentifier>> eligibleForActionBusinessObjectIdentifiersMap =
    new HashMap<BusinessObjectType, Set<BusinessObjectIdentifier>>();

  private final Map<BusinessObjectType, Set<BusinessObjectIdentifier>> notEligibleForActionBusinessObjectIdentifiersMap =
    new HashMap<BusinessObjectType, Set<BusinessObjectIdentifier>>();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void addBusinessObjectEligibleForPhysicalDeletion(
    BusinessObjectIdentifier businessObjectIdentifier) {
    addBusinessObject(businessObjectIdentifier,
      physicallyDeletableBusinessObjectIdentifiersMap);
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void addBusinessObjectEligibleForAction(
    BusinessObjectIdentifier businessObjectIdentifier) {
    addBusinessObject(businessObjectIdentifier,
      eligibleForActionBusinessObjectIdentifiersMap);
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void addBusinessObjectNotEligibleForAction(
    BusinessObjectIdentifier businessObjectIdentifier) {
    addBusinessObject(businessObjectIdentifier,
      notEligibleForActionBusinessObjectIdentifiersMap);
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public void addBusinessObjectEligibleForLogicalDeletion(
    BusinessObjectIdentifier businessObjectIdentifier) {
    addBusinessObject(businessObjectIdentifier,
      logicallyDeletableBusinessObjectIdentifiersMap);
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  private void addBusinessObject(BusinessObjectIdentifier businessObjectIdentifier,
    Map<BusinessObjectType, Set<BusinessObjectIdentifier>> eligibilityMap) {

    // A null identifier fails here with a NullPointerException before any map is touched.
    BusinessObjectType businessObjectType =
      businessObjectIdentifier.getBusinessObjectType();

    // The first add for a type creates a HashSet, and a duplicate identifier is kept only once.
    // Example: adding X1, X2, then X1 again, all of type X, leaves {X:{X1,X2}}.
    if (eligibilityMap.containsKey(businessObjectType)) {
      Set<BusinessObjectIdentifier> eligibiltyBusinessObjectIdentifiers =
        eligibilityMap.get(businessObjectType);
      eligibiltyBusinessObjectIdentifiers.add(businessObjectIdentifier);
    } else {
      Set<BusinessObjectIdentifier> eligibiltyBusinessObjectIdentifiers =
        new HashSet<BusinessObjectIdentifier>();
      eligibiltyBusinessObjectIdentifiers.add(businessObjectIdentifier);
      eligibilityMap.put(businessObjectType, eligibiltyBusinessObjectIdentifiers);
    }

  }

  /**
   * A type that is absent from this map means no identifier of that type was added to this
   * grouping.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Map<BusinessObjectType, Set<BusinessObjectIdentifier>> getPhysicallyDeletableBusinessObjectIdentifiersMap() {
    return physicallyDeletableBusinessObjectIdentifiersMap;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Map<BusinessObjectType, Set<BusinessObjectIdentifier>> getLogicallyDeletableBusinessObjectIdentifiersMap() {
    return logicallyDeletableBusinessObjectIdentifiersMap;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Map<BusinessObjectType, Set<BusinessObjectIdentifier>> getEligibleForActionBusinessObjectIdentifiersMap() {
    return eligibleForActionBusinessObjectIdentifiersMap;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Map<BusinessObjectType, Set<BusinessObjectIdentifier>> getNotEligibleForActionBusinessObjectIdentifiersMap() {
    return notEligibleForActionBusinessObjectIdentifiersMap;
  }

}
