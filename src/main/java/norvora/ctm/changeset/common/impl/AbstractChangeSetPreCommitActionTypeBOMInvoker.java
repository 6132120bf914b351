/*
 * Gathers action data for business objects, grouped by their business object type, and later hands
 * each type's group to the pre-commit modules registered for that type.
 * accumulateBusinessObjectActionData must be called before invoke, because invoke only sees what
 * the map already holds. During invoke, the subclass hook isEligibleForPreCommitTypeAction decides
 * for each type whether its modules run.
 */
package norvora.ctm.changeset.common.impl;

import com.google.inject.Inject;

import norvora.ctm.bom.modelobjects.impl.BOMModelObjectsFactoryImpl;
import norvora.ctm.changeset.impl.ChangeSet;
import norvora.ctm.internal.registry.impl.PreCommitActionTypeBOMRegistry;
import norvora.util.ctm.bom.PreCommitActionTypeBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectActionData;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

@AccessLevel(AccessLevelType.RESTRICTED)
public abstract class AbstractChangeSetPreCommitActionTypeBOMInvoker
  implements PreCommitActionTypeBOMInvoker {

  private ChangeSet mChangeSet;

  @Inject
  private PreCommitActionTypeBOMRegistry preCommitActionTypeBOMRegistry;

  /**
   * Each value is a LinkedHashSet, so the set's equality rules collapse repeated action data into
   * one entry, and the modules receive entries in the order they were accumulated.
   */
  private final Map<BusinessObjectType, Set<BusinessObjectActionData>> businessObjectInfoDataMap;

  public AbstractChangeSetPreCommitActionTypeBOMInvoker() {
    // Members are injected here because the constructor is called directly rather than by Guice;
    // if the registry is still null afterwards, invoke does nothing.
    GuiceWrapper.getInjector().injectMembers(this);
    businessObjectInfoDataMap =
      new HashMap<BusinessObjectType, Set<BusinessObjectActionData>>();
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void setChangeSet(ChangeSet changeSet) {
    mChangeSet = changeSet;
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void accumulateBusinessObjectActionData(
    BusinessObjectIdentifier businessObjectIdentifier, String action,
    Document businessObjectDocument)
    throws AppException, InformationalException {

    BusinessObjectType businessObjectType =
      businessObjectIdentifier.getBusinessObjectType();
    BusinessObjectActionData businessObjectActionData =
      BOMModelObjectsFactoryImpl.get().createBusinessObjectActionData(
        businessObjectIdentifier, action, businessObjectDocument);

    // The first action for a type creates that type's set, and later actions join it. Example: two
    // actions on type A and one on B give {A:[a1,a2], B:[b1]}.
    if (businessObjectInfoDataMap.containsKey(businessObjectType)) {
      Set<BusinessObjectActionData> existingBusinessObjectActionDataSet =
        businessObjectInfoDataMap.get(businessObjectType);
      existingBusinessObjectActionDataSet.add(businessObjectActionData);
    } else {
      Set<BusinessObjectActionData> businessObjectActionDataSet =
        new LinkedHashSet<BusinessObjectActionData>();
      businessObjectActionDataSet.add(businessObjectActionData);
      businessObjectInfoDataMap.put(businessObjectType, businessObjectActionDataSet);
    }

  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  @Override
  public void invoke() throws AppException, InformationalException {

    if (null != preCommitActionTypeBOMRegistry) {

      // Types are visited in HashMap key order, so the order in which types are processed is not
      // fixed.
      for (BusinessObjectType businessObjectType : businessObjectInfoDataMap.keySet()) {
        boolean isEligibleForPreCommitTypeAction =
          isEligibleForPreCommitTypeAction(businessObjectType);
        if (isEligibleForPreCommitTypeAction) {
          Set<PreCommitActionTypeBOM> preCommitActionTypeBOMSet =
            preCommitActionTypeBOMRegistry.getRegisteredBusinessObjectModules(
              businessObjectType);
          // A type with a null or empty module set is skipped without error.
          if ((preCommitActionTypeBOMSet != null)
            && (preCommitActionTypeBOMSet.size() > 0)) {

            for (PreCommitActionTypeBOM preCommitActionTypeBOM : preCommitActionTypeBOMSet) {
              Set<BusinessObjectActionData> businessObjectActionDataSet =
                businessObjectInfoDataMap.get(businessObjectType);
              // Every module for the type receives the same set instance held in this map.
              preCommitActionTypeBOM.preCommit(businessObjectActionDataSet);
            }
          }
        }
      }
    }
  }

  /**
   * The subclass decides per type whether modules run; an exception thrown here leaves invoke and
   * stops the remaining types.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected abstract boolean isEligibleForPreCommitTypeAction(
    BusinessObjectType businessObjectType)
    throws AppException, InformationalException;
}
