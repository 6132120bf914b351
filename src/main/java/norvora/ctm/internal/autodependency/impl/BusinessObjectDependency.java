/*
 * Read-only view of one dependency found for a business object: the dependent object's identifier
 * and name, and the type of the object whose lookup found it.
 */
package norvora.ctm.internal.autodependency.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * BusinessObjectDependency - An interface to access objects dependent
 * upon by a given BO
 *
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface BusinessObjectDependency {

  /**
   * Identity of a dependency; the implementation in this package compares and hashes by this value
   * alone.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectIdentifier getBOIdentifier();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getName();

  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectType getRelatedBusinessObject();
}
