package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.StandardDAO;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

@ImplementedBy(ChangeSetDAOImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetDAO extends StandardDAO<ChangeSet> {

  /**
   * Creates new change set with given name and given comments.
   *
   * @param name
   *          name of change set to be created
   * @param comments
   *          comments
   * @return change set created
   * @throws InformationalException
   *           Informational Exception.
   * @throws AppException
   *           App Exception.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet createChangeSet(String name, String comments)
    throws AppException, InformationalException;

  /**
   * Finds a changeset with given name
   *
   * @param name
   *          name of the change set to be found
   * @return ChangeSet found
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet readByName(
    String name);

  /**
   * Finds all the changesets in the system
   *
   * @return List containing all the changesets
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> readAll();

  /**
   * Finds all the changesets that is in a Released status
   *
   * @return List containing changesets that is in a Released status
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> searchByReleasedStatus();

}
