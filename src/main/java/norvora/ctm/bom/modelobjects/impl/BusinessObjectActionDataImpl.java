package norvora.ctm.bom.modelobjects.impl;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectActionData;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;

/**
 * An implementation of {@link BusinessObjectActionData}.
 * 
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class BusinessObjectActionDataImpl implements BusinessObjectActionData {

  /** The business object identifier. */
  private final BusinessObjectIdentifier mBusinessObjectIdentifier;

  /** The action name. */
  private final String mAction;

  /** The business object document. */
  private final Document mBusinessObjectDocument;

  /**
   * Create an instance of {@link BusinessObjectActionDataImpl}.
   * 
   * @param businessObjectIdentifier
   *          The unique business object identifier, which serves as the
   *          identifier for the relevant business object data.
   * @param action
   *          A string representing the business object action. This can be an
   *          arbitrary value that can be used to differentiate the type of
   *          action being performed. See {@link BOMCommitOperations} for
   *          pre-defined values to use purely for convenience's sake.
   * @param businessObjectDocument
   *          The XML document that corresponds to the relevant business object
   *          data.
   */
  public BusinessObjectActionDataImpl (
    BusinessObjectIdentifier businessObjectIdentifier, String action,
    Document businessObjectDocument) {
    // Values are stored as given, with no null checks. The document is held by reference, so later
    // changes the caller makes to it show through getBusinessObjectDocument.
    mBusinessObjectIdentifier = businessObjectIdentifier;
    mAction = action;
    mBusinessObjectDocument = businessObjectDocument;
  }

  /**
   * The getters return the stored references unchanged. The fields are final, so the identifier,
   * action and document reference never change after construction.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public BusinessObjectIdentifier getBusinessObjectIdentifier () {
    return mBusinessObjectIdentifier;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public String getAction () {
    return mAction;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Document getBusinessObjectDocument () {
    return mBusinessObjectDocument;
  }

}
