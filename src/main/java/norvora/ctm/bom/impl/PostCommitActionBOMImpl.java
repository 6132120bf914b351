package norvora.ctm.bom.impl;

import com.google.inject.Singleton;

import norvora.util.ctm.bom.PostCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

import org.w3c.dom.Document;

/**
 * Provides business logic relating to the action to perform after a business
 * object has been committed.
 *
 */
@Singleton
@AccessLevel(RESTRICTED)
public class PostCommitActionBOMImpl
  implements
    PostCommitActionBOM {

  /**
   * This method is invoked when the amendments for a business object have been
   * accepted by the framework.
   *
   * @param boIdentifier The identifier corresponding to the business object
   * which has been committed.
   * @param action The action which has been completed.
   * @param document contains committed business data.
   *
   */
  @Override
  @AccessLevel(RESTRICTED)
  public void postCommit(BusinessObjectIdentifier boIdentifier, String action,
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
    // The commit method above does nothing, so this handler only supplies name, offset and type.
    return BusinessObjectIdentifierFactoryImpl.get()
      .createBusinessObjectType("");

  }


}
