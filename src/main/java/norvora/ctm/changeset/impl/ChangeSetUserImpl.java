package norvora.ctm.changeset.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Manipulator class to encapsulate the retrieval of user information
 * for Configuration Transport Manager
 */
@AccessLevel(AccessLevelType.INTERNAL)
public class ChangeSetUserImpl implements ChangeSetUser {

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getChangeSetUserFullName(final String userName)
  throws AppException, InformationalException {

    // The host keeps no full names apart from user names, so the given user's name is returned.
    return userName;

  }

}
