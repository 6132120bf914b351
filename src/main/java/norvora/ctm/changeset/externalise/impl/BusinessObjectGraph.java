package norvora.ctm.changeset.externalise.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;
import java.util.Map;

/**
 * Business Object Graph interface.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public interface BusinessObjectGraph {

  /**
   * Create a directed graph of dependent business objects.
   * 
   *@param boIdentifierMap
   * 
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void createBusinessObjectGraph(
    Map<BusinessObjectIdentifier, List<BusinessObjectIdentifier>> boIdentifierMap);

  /**
   * Get the list of Business Object which maintains order based on dependency,
   * i.e. parent dependency before child.
   * 
   * @return orderedBusinessObjectList
   *         <p>
   *         List<BusinessObjectNode> contains the list of Business Object which
   *         maintains parent - child order based on dependency.
   * 
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<BusinessObjectNode> getOrderedListOfBusinessObject()
    throws InformationalException;

}
