package norvora.ctm.internal.autodependency.impl;

import com.google.inject.ImplementedBy;

import norvora.ctm.changeset.impl.ChangeSet;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.List;

/**
 * AutoDependency - Performs dependency management of required
 * BusinessObjects to xml eventlist
 *
 */
@ImplementedBy(AutoDependencyImpl.class)
@AccessLevel(AccessLevelType.RESTRICTED)
public interface AutoDependency {

  /**
   * Identifies all dependent business objects for the given business object
   * for export to xml eventlist
   * @param boIdentifier BO source identifier given for which all dependent
   *                     business objects are to be exported
   * @param changeSet    xml eventlist, to which the dependent objects will
   *                     be added
   * @return list of dependencies of all bo's which are needed to show this boIdentifier
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public List<BusinessObjectDependency> getDependency(final BusinessObjectIdentifier boIdentifier, ChangeSet changeSet)
      throws AppException, InformationalException;
}
