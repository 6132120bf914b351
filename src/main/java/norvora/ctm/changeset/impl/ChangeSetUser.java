package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Interface for retrieving information about Change Set users from the
 * platform.
 */
@ImplementedBy(ChangeSetUserImpl.class)
@AccessLevel(AccessLevelType.INTERNAL)
public interface ChangeSetUser {

  /**
   * Return the user's full name to be used in audit
   *
   * @param userName
   * The user name to retrieve the full name for
   *
   * @return The user's full name
   *
   * @throws AppException
   * if any application error (e.g. database lookup failure)
   *           occurs while executing the method.
   * @throws InformationalException
   * if operation cannot complete.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public String getChangeSetUserFullName(String userName)
  throws AppException, InformationalException;
}
