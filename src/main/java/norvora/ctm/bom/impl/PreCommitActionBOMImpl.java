package norvora.ctm.bom.impl;

import com.google.inject.Singleton;

import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

import org.w3c.dom.Document;

/**
 * Provides business logic relating to the action to perform before a business
 * object is committed.
 *
 */
@Singleton
@AccessLevel(RESTRICTED)
public class PreCommitActionBOMImpl
  implements
    PreCommitActionBOM {

  /**
   * This method is invoked when the amendments for a business object have been
   * prepared and provided but have not yet been committed.
   *
   * @param boIdentifier The identifier corresponding to the business object
   * which is to be committed.
   * @param action The action which is to be completed.
   * @param document The data to be committed from the business object.
   *
   */
  @Override
  @AccessLevel(RESTRICTED)
  public void preCommit(BusinessObjectIdentifier boIdentifier, String action,
    Document document) {

    // empty method

  }

  /**
   * Obtain the name of this handler.
   *
   * @return The name of the handler, which is empty.
   */
  @AccessLevel(RESTRICTED)
  public String getName() {

    // This default handler carries no name; the empty string is returned unchanged.
    return "";

  }

  /**
   * Obtain the offset of this handler.
   *
   * @return The offset of this handler, which is zero.
   */
  @AccessLevel(RESTRICTED)
  @Override
  public int getOffset() {

    // The offset is fixed at zero for this default handler.
    return 0;

  }

  /**
   * Get the type of business object that this service can handle.
   *
   * @return The type of business object.
   */
  @AccessLevel(RESTRICTED)
  @Override
  public BusinessObjectType getType() {

    // A type is requested from the factory on each call; this class keeps nothing between calls.
    // The pre-commit method above does nothing with the identifier, action or document it
    // receives.
    return BusinessObjectIdentifierFactoryImpl.get()
      .createBusinessObjectType("");

  }


}
