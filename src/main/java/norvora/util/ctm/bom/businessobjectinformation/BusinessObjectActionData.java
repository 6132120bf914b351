package norvora.util.ctm.bom.businessobjectinformation;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import org.w3c.dom.Document;

/**
 * The data of one business object handed to a
 * {@link norvora.util.ctm.bom.PreCommitActionTypeBOM}: its identifier, the
 * action performed on it and its document.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
public interface BusinessObjectActionData {

  /**
   * Get the identifier of the business object.
   *
   * @return The business object identifier.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  BusinessObjectIdentifier getBusinessObjectIdentifier();

  /**
   * Get the action performed on the business object.
   *
   * @return The action.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  String getAction();

  /**
   * Get the document of the business object.
   *
   * @return The business object document.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  Document getBusinessObjectDocument();

}
