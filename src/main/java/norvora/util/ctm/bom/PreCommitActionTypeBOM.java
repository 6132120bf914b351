package norvora.util.ctm.bom;

import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectActionData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;

import java.util.Set;

/**
 * A business object module that acts once, before the changes to a set of
 * business objects of its type are committed.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public interface PreCommitActionTypeBOM extends BusinessObjectModule {

  /**
   * This method is invoked before the amendments are committed.
   *
   * @param businessObjectActionDataSet
   *          The business objects, already modified, which are to be
   *          committed.
   *
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  void preCommit(Set<BusinessObjectActionData> businessObjectActionDataSet)
    throws AppException, InformationalException;

}
