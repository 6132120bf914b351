package norvora.ctm.changeset.impl;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.TransactionInfo;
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

    // The result is the current transaction's program user, so within one transaction every
    // userName yields the same value.
    return TransactionInfo.getProgramUser();

  }

}
