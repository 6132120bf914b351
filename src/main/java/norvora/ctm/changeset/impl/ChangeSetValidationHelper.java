package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * This class contains helper methods to validate the change set contents.
 */
@ImplementedBy(ChangeSetValidationHelperImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetValidationHelper {

  /**
   * Validates a change set to make sure that it is okay for a release.
   * 
   * @param chSetXMLString The XML representation of the change set.
   * 
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void validateChangeSet(String chSetXMLString)
    throws AppException,
      InformationalException;

}
