package norvora.ctm.changeset.impl;

import com.google.inject.ImplementedBy;

import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

@ImplementedBy(ChangeSetContentManagerImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface ChangeSetContentManager {

  /*
   * List Changesets in a specified State.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> listChangeSet(String stateCode)
    throws AppException, InformationalException;

  /*
   * List Changesets.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> listChangeSet() throws AppException,
    InformationalException;

  /*
   * List Open Changesets with a business object.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> listOpenChangeSetWithBO(
    BusinessObjectIdentifier businessObjectIdentifier)
    throws AppException, InformationalException;

  /*
   * List Open Changesets with a set of business objects.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<ChangeSet> listOpenChangeSetWithBOSet(
    Set<BusinessObjectIdentifier> boIdentifierSet)
    throws AppException, InformationalException;

  /*
   * Get business object XML map for a changeset.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Map<BusinessObjectIdentifier, Document> getBusinessObjectXMLMap(
    ReleasedChangeSet releasedChangeSet);

  /**
   * Determines if undo is enabled for the change set.
   * It will be enabled if there is no recent undo date or the recent
   * undo date is before the recent apply date.
   *
   * @param changeSet
   *
   * @return true if undo is enabled.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public Boolean isUndoEnabled(ChangeSet changeSet)
    throws AppException, InformationalException;

}
