package norvora.ctm.bom.modelobjects.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectActionData;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;

/**
 * Factory to help create application framework model objects on behalf of
 * application defined BOMs. Where a BOM implementation uses other
 * application framework model objects, then it must not instantiate these by
 * other means (i.e. 'new'). Always call the factory to create them.
 *
 */
@AccessLevel (AccessLevelType.RESTRICTED)
public interface BOMModelObjectsFactory {

  /**
   * Creates a {@link BusinessObjectActionData}, a value object optionally
   * passed as an argument when calling the application-defined
   * implementation methods declared in {@link PreCommitActionBOM}.
   *
   * @param businessObjectIdentifier
   *            The business object identifier for the corresponding business
   *            object upon which the action will be performed.
   * @param action
   *            A string representing the business object action. This can be
   *            an arbitrary value that can be used to differentiate the
   *            type of action being performed. See
   *            {@link BOMCommitOperations} for pre-defined values to use
   *            purely for convenience's sake.
   * @param businessObjectDocument
   *            The XML document representing the corresponding business
   *            object upon which the action will be performed.
   *
   * @return The newly created {@link BusinessObjectActionData} instance
   */
  @AccessLevel (AccessLevelType.RESTRICTED)
  public BusinessObjectActionData createBusinessObjectActionData(
    BusinessObjectIdentifier businessObjectIdentifier, String action,
    Document businessObjectDocument);

}
