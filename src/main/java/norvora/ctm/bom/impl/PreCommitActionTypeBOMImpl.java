package norvora.ctm.bom.impl;

import com.google.inject.Singleton;

import norvora.util.ctm.bom.PreCommitActionTypeBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectActionData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import static norvora.util.type.AccessLevelType.RESTRICTED;

import java.util.Set;

/**
 * This class provides a common action type to perform before a set of
 * modified business objects is committed.
 *
 */
@Singleton
@AccessLevel(RESTRICTED)
public class PreCommitActionTypeBOMImpl
  implements
    PreCommitActionTypeBOM {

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
   * This method is invoked before the amendments are about to be committed to
   * the persistence layer.
   *
   * @param businessObjectActionDataSet The set of business objects, which have
   * already been modified, which need to be committed with a given action
   * type.
   *
   */
  @Override
  @AccessLevel(RESTRICTED)
  public void preCommit(Set<BusinessObjectActionData> businessObjectActionDataSet)
    throws AppException,
    InformationalException {

    // empty method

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
    // The pre-commit method above ignores the set it receives, including an empty or null set.
    return BusinessObjectIdentifierFactoryImpl.get()
      .createBusinessObjectType("");

  }


}
