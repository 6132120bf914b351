/*
 * Hands out one shared factory through a static accessor; each call to its creation method builds
 * a new BusinessObjectActionDataImpl holding the given identifier, action and document.
 */
package norvora.ctm.bom.modelobjects.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectActionData;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;

/**
 * An implementation of the {@link BOMModelObjectsFactory}.
 *
 */
@AccessLevel (AccessLevelType.RESTRICTED)
public class BOMModelObjectsFactoryImpl implements BOMModelObjectsFactory {

  // Built once when the class is initialised, and get() returns this same instance to every
  // caller.
  private static BOMModelObjectsFactory bomModelObjectsFactory =
    new BOMModelObjectsFactoryImpl();

  public static BOMModelObjectsFactory get() {
    return bomModelObjectsFactory;
  }

  @Override
  @AccessLevel (AccessLevelType.RESTRICTED)
  public BusinessObjectActionData createBusinessObjectActionData(
    BusinessObjectIdentifier businessObjectIdentifier, String action,
    Document businessObjectDocument) {

    // The arguments are stored as given, without null or empty checks.
    return new BusinessObjectActionDataImpl(businessObjectIdentifier, action,
      businessObjectDocument);
  }

}
