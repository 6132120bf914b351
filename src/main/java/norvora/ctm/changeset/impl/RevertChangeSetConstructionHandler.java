/*
 * Builds the business object links of a revert change set from the links of the change set being
 * reverted. construct walks each link of the original set: defaultFlow records a DELETE link when
 * the object is not present and an ADD link when it is. invokeCustomFlow then lets registered
 * modules name further objects, whose XML is read, put into the document map and linked the same
 * way. The map given to construct is kept and extended in place, so getRevertChangeSetDocumentMap
 * returns that same map after construct, and null before it.
 */
package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.ctm.internal.registry.impl.ExistenceBOMRegistry;
import norvora.ctm.internal.registry.impl.ReadAndUpsertBOMRegistry;
import norvora.ctm.internal.registry.impl.RevertChangeSetConstructionBOMRegistry;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.RevertChangeSetConstructionHandlerBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * Instances are created with new, so the injected fields are filled by the constructor's
 * injectMembers call, not by the injector creating the object.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
class RevertChangeSetConstructionHandler {

  @Inject
  private ChangeSetBusinessObjectLinkDAO chSetBusinessObjectLinkDAO;

  @Inject
  private ExistenceBOMRegistry existenceBOMRegistry;

  @Inject
  private RevertChangeSetConstructionBOMRegistry revertChangeSetConstructionBOMRegistry;

  @Inject
  private ReadAndUpsertBOMRegistry readAndUpsertBOMRegistry;

  private final ChangeSet mChangeSet;

  private final ChangeSet mRevertChangeSet;

  /**
   * The same map object the caller passed to construct; invokeCustomFlow adds entries to it, so
   * the caller's map changes too.
   */
  private Map<BusinessObjectIdentifier, Document> revertBODocumentMap;

  /**
   * changeSet is the set being reverted; every new link is attached to revertChangeSet.
   */
  public RevertChangeSetConstructionHandler(ChangeSet changeSet,
    ChangeSet revertChangeSet) {
    mChangeSet = changeSet;
    mRevertChangeSet = revertChangeSet;

    // Obtain object references.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Associate the business object links with the specified change set,
   * including the ones that are associated with this business object.
   * 
   * @param boDocumentMap
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void construct(Map<BusinessObjectIdentifier, Document> boDocumentMap)
    throws AppException,
      InformationalException {
    // Assign the document map fetched upon update to a class variable for
    // future easy reference.
    this.revertBODocumentMap = boDocumentMap;

    // Only links of the original change set drive the loop; an empty set leaves the revert set
    // without links and the map unchanged.
    Set<ChangeSetBusinessObjectLink> changeSetBusinessObjectLinkSet = chSetBusinessObjectLinkDAO.searchByChangeSet(mChangeSet);

    for (ChangeSetBusinessObjectLink changeSetBusinessObjectLink : changeSetBusinessObjectLinkSet) {
      BusinessObjectIdentifier businessObjectIdentifier = changeSetBusinessObjectLink.getBusinessObjectIdentifier();
      // Null when the map has no entry for this identifier; the null document is passed on as is.
      Document businessObjectDocument = boDocumentMap.get(businessObjectIdentifier);

      // The default link comes first, so each original object is linked before any objects the
      // custom modules add.
      defaultFlow(businessObjectIdentifier, businessObjectDocument);

      invokeCustomFlow(businessObjectIdentifier, businessObjectDocument);

    }
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  private void defaultFlow(BusinessObjectIdentifier businessObjectIdentifier,
    Document businessObjectDocument)
    throws AppException,
      InformationalException {
    // Only the first module in the set is consulted, so the set must not be empty: next() on an
    // empty iterator throws NoSuchElementException.
    Set<ExistenceBOM> existenceBOMSet = existenceBOMRegistry.getRegisteredBusinessObjectModule(businessObjectIdentifier.getBusinessObjectType());

    boolean isBusinessObjectPresent = existenceBOMSet.iterator().next().isBusinessObjectExist(
      businessObjectIdentifier, businessObjectDocument);

    // An object that is not present gets a DELETE link, and one that is present gets an ADD link.
    if (!isBusinessObjectPresent) {
      createBusinessObjectLink(businessObjectIdentifier, BUSINESSOBJECTLINKACTIONEntry.DELETE);
    } else {
      createBusinessObjectLink(businessObjectIdentifier, BUSINESSOBJECTLINKACTIONEntry.ADD);
    }
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  private void invokeCustomFlow(BusinessObjectIdentifier businessObjectIdentifier,
      Document businessObjectDocument) throws AppException, InformationalException {
    BusinessObjectType businessObjectType = businessObjectIdentifier.getBusinessObjectType();

    Set<RevertChangeSetConstructionHandlerBOM> revertChangeSetConstructionHandlerBOMSet = revertChangeSetConstructionBOMRegistry.getRegisteredBusinessObjectModules(businessObjectType);

    // A null or empty module set means this type adds no extra objects.
    if (revertChangeSetConstructionHandlerBOMSet != null && revertChangeSetConstructionHandlerBOMSet.size() > 0) {
      for (RevertChangeSetConstructionHandlerBOM revertChangeSetConstructionHandlerBOM : revertChangeSetConstructionHandlerBOMSet) {
        Set<BusinessObjectIdentifier> unrelatedBusinessObjectIdentifiers = revertChangeSetConstructionHandlerBOM.constructBusinessObjectIdentifiers(
          businessObjectIdentifier, businessObjectDocument);

        if (unrelatedBusinessObjectIdentifiers != null && unrelatedBusinessObjectIdentifiers.size() > 0) {
          for (BusinessObjectIdentifier unrelatedBusinessObjectIdentifier : unrelatedBusinessObjectIdentifiers) {
            // Skips the object itself, since construct has already linked it through defaultFlow.
            if (!unrelatedBusinessObjectIdentifier.equals(businessObjectIdentifier)) {
              BusinessObjectType unrelatedBusinessObjectType = unrelatedBusinessObjectIdentifier.getBusinessObjectType();

              // Every module here is used, unlike the existence lookup: with two modules the
              // object is read twice, the second document replaces the first map entry, and two
              // links are inserted.
              Set<ReadAndUpsertBOM> readAndUpsertBOMSet = readAndUpsertBOMRegistry.getRegisteredBusinessObjectModule(unrelatedBusinessObjectType);

              for (ReadAndUpsertBOM readAndUpsertBOM : readAndUpsertBOMSet) {
                Document unrelatedBusinessObjectDocument = readAndUpsertBOM.convertBusinessObjectContentToXML(unrelatedBusinessObjectIdentifier);
                // Putting the document here makes the extra object part of the map returned to the
                // builder.
                revertBODocumentMap.put(unrelatedBusinessObjectIdentifier, unrelatedBusinessObjectDocument);
                defaultFlow(unrelatedBusinessObjectIdentifier, unrelatedBusinessObjectDocument);
              }
            }
          }
        }
      }
    }
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  private void
    createBusinessObjectLink(BusinessObjectIdentifier businessObjectIdentifier,
      BUSINESSOBJECTLINKACTIONEntry businessObjectLinkActionEntry)
      throws AppException,
        InformationalException {
    // Each call inserts a new link at once, tied to the revert change set rather than the
    // original.
    ChangeSetBusinessObjectLink chSetBusinessObjectLink = chSetBusinessObjectLinkDAO.newInstance();

    chSetBusinessObjectLink.setBusinessObjectIdentifier(businessObjectIdentifier);
    chSetBusinessObjectLink.setChangeSet(mRevertChangeSet);
    chSetBusinessObjectLink.setAction(businessObjectLinkActionEntry);
    chSetBusinessObjectLink.insert();
  }

  @AccessLevel(AccessLevelType.RESTRICTED)
  public Map<BusinessObjectIdentifier, Document>
    getRevertChangeSetDocumentMap() {
    // Return the output of this update operation as the necessary documents
    // are passed in to it as a parameter.
    return revertBODocumentMap;
  }
}
