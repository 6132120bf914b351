/*
 * An immutable holder for one found dependency. Equality and hash depend only on the identifier,
 * so a set of these keeps at most one entry per identifier, whichever name and referencing type
 * came with the first one added.
 */
package norvora.ctm.internal.autodependency.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * BusinessObjectDependencyImpl -Implementation class for
 * BusinessObjectDependency
 *
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class BusinessObjectDependencyImpl implements BusinessObjectDependency {

  private final BusinessObjectIdentifier boIdentifier;

  private final String boName;

  /**
   * The type of the business object whose dependencies were being looked up, not the dependent
   * object's own type.
   */
  private final BusinessObjectType relatedBO;

  /**
   * boIdentifier must not be null, because equals and hashCode call methods on it.
   */
  public BusinessObjectDependencyImpl(final BusinessObjectIdentifier boIdentifier,
      final String boName, final BusinessObjectType relatedBO) {
    this.boIdentifier = boIdentifier;
    this.boName = boName;
    this.relatedBO = relatedBO;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectIdentifier getBOIdentifier() {
    return boIdentifier;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getName() {
    return boName;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectType getRelatedBusinessObject() {
    return relatedBO;
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public boolean equals(final Object object) {
    if (object == this) {
      return true;
    } else if (null == object) {
      return false;
    } else if (!(object instanceof BusinessObjectDependency)) {
      // The check is against the interface, so an instance of another implementation with an equal
      // identifier also counts as equal.
      return false;
    } else {
      final BusinessObjectDependency other = (BusinessObjectDependency) object;

      // Name and related type are ignored, so the same object reached from two different source
      // types is still one dependency.
      if (boIdentifier.equals(other.getBOIdentifier())) {
        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public int hashCode() {
    // The hash is taken from the identifier alone, as equality is.
    return boIdentifier.hashCode();
  }

  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public String toString() {
    return boIdentifier + "/" + boName;
  }
}
