package norvora.ctm.changeset.impl;

import com.google.inject.Inject;

import norvora.codetable.impl.BUSINESSOBJECTLINKACTIONEntry;
import norvora.ctm.changeset.common.impl.PreCommitActionTypeBOMInvoker;
import norvora.ctm.changeset.externalise.impl.ChangeSetXMLParserImpl;
import norvora.ctm.changeset.externalise.impl.XMLConverter;
import norvora.ctm.internal.registry.impl.DeleteBOMRegistry;
import norvora.ctm.internal.registry.impl.PreCommitActionRegistry;
import norvora.ctm.internal.registry.impl.ReadAndUpsertBOMRegistry;
import norvora.ctm.sl.entity.fact.WMCTMInstanceDataFactory;
import norvora.ctm.sl.entity.intf.WMCTMInstanceData;
import norvora.ctm.sl.entity.struct.WMCTMInstanceDataDtls;
import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.fact.DeferredProcessingFactory;
import norvora.util.intf.DeferredProcessing;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.UniqueID;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * An abstract class that has the implementation to apply/revert a ChangeSet.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public abstract class AbstractChangeSetApplyOperation implements
  ChangeSetApplyOperation {

  /*
   * Interface to read or to add a Business Object
   */
  @Inject
  private ReadAndUpsertBOMRegistry readAndUpsertBOMRegistry;

  /*
   * Interface to delete a Business Object
   */
  @Inject
  private DeleteBOMRegistry deleteBOMRegistry;

  /**
   * Interface to carry out the pre-commit action processing during
   * apply/revert of a ChangeSet.
   */
  @Inject(optional = true)
  private PreCommitActionRegistry preCommitActionRegistry;

  /*
   * Interface for converting an XML document to a String and vice versa
   */
  @Inject
  private XMLConverter xmlConvertor;

  /**
   * A member variable to have the changeSet instance that is being
   * applied/reverted.
   */
  private ChangeSet mChangeSet;

  /**
   * Default constructor.
   */
  public AbstractChangeSetApplyOperation() {

    // Members are injected here so that instances built with plain new still get their registries
    // and converter. Subclass fields with initialisers are assigned after this runs and would
    // overwrite injected values.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Sets the ChangeSet that is being applied/reverted.
   *
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setChangeSet(ChangeSet changeSet) {

    /**
     * Does not make a defensive copy.
     */
    mChangeSet = changeSet;
  }

  /**
   * Apply/Revert the ChangeSet.
   *
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void apply(
    Map<BusinessObjectIdentifier, Document> boDocumentMap,
    String changeSetXMLString) throws AppException, InformationalException {

    /**
     * Parse the changeSetXMLString
     */
    ChangeSetXMLParserImpl changeSetXMLParserImpl = new ChangeSetXMLParserImpl();

    // The string must be parsed before either instruction list is read.
    changeSetXMLParserImpl.parseChangeSet(changeSetXMLString);

    List<String> instructionList = changeSetXMLParserImpl.getDeleteInstructions();

    /**
     * The DELETE instructions are applied first, followed by the ADD
     * instructions.
     */
    if (!instructionList.isEmpty()) {

      // The delete and add batches each get their own invoker. Pre-commit processing therefore
      // runs once after all deletes and again after all adds. An empty list skips its batch, so no
      // invoker is created or invoked for it.
      applyBusinessObjectAction(instructionList, false, boDocumentMap);
    }

    instructionList = changeSetXMLParserImpl.getAddInstructions();

    if (!instructionList.isEmpty()) {

      applyBusinessObjectAction(instructionList, true, boDocumentMap);
    }
  }

  /**
   * This method triggers the respective APPLY logic for each business object in
   * the ChangeSet.
   *
   * @param instructionList
   *          The list of instructions
   * @param isAdd
   *          A boolean indicating the type of operation
   * @param boDocumentMap
   *          A map that holds the business object identifier to its
   *          corresponding business object document.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void applyBusinessObjectAction(List<String> instructionList,
    boolean isAdd,
    Map<BusinessObjectIdentifier, Document> boDocumentMap)
    throws AppException, InformationalException {

    // An instance that has implementation to merge the precommit action data

    PreCommitActionTypeBOMInvoker preCommitActionTypeBOMInvoker = getPreCommitActionTypeBOMInvoker();

    // mChangeSet is null unless setChangeSet was called before apply.
    preCommitActionTypeBOMInvoker.setChangeSet(mChangeSet);

    /**
     * Get the instance of the business object identifier factory
     */
    BusinessObjectIdentifierFactory boIdentifierFactory = BusinessObjectIdentifierFactoryImpl.get();

    // The invoker collects data from every eligible instruction and is invoked only once, after
    // this loop ends.
    for (String strInstruction : instructionList) {

      // An instruction is expected as type/key. Without a slash, boValues[1] throws
      // ArrayIndexOutOfBoundsException. Extra segments are dropped; for example, "T/a/b" gives key
      // "a".
      String[] boValues = strInstruction.split("/");

      String boType = boValues[0];

      String key = boValues[1];

      /**
       * Create a business object identifier instance
       */
      BusinessObjectIdentifier boIdentifier = boIdentifierFactory.createBusinessObjectIdentifier(boType,
        key);

      // The lookup depends on the identifier's equals and hashCode. A missing entry yields null,
      // and that null document is passed on unchanged.
      Document boDocument = boDocumentMap.get(boIdentifier);

      boolean isBOEligibleForApply = isBOEligibleForAction(boIdentifier,
        preCommitActionTypeBOMInvoker);

      // An ineligible object is skipped entirely. It gets no module call, no accumulated
      // pre-commit data and no deferred process record.
      if (isBOEligibleForApply) {

        /**
         * Invoke the apply of the respective business object module for either
         * delete or insert.
         */
        invokeApply(boIdentifier, strInstruction, isAdd, boDocument,
          preCommitActionTypeBOMInvoker);

      }

    }

    /**
     * Trigger the pre-commit action to do the processing at the end once all
     * the BOs have been inserted/updated/deleted.
     */
    preCommitActionTypeBOMInvoker.invoke();
  }

  /**
   * This method is used to determine if a business object can be applied/
   * reverted.
   *
   * @param boIdentifier
   *          A business object identifier instance holding the appropriate
   *          values.
   * @param preCommitActionTypeBOMInvoker
   *          An instance of pre-commit invoker class which holds the pre-commit
   *          action data that will be processed upon completion of all the
   *          business objects processing.
   * @return A boolean to indicate if the business object is eligible for
   *         apply/revert.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected abstract boolean isBOEligibleForAction(
    BusinessObjectIdentifier boIdentifier,
    PreCommitActionTypeBOMInvoker preCommitActionTypeBOMInvoker)
    throws AppException, InformationalException;

  /**
   * This method invokes the ADD or DELETE for the respective business object
   * module based on the BO type in the boIdentifier passed in.
   *
   * @param boIdentifier
   *          The business object instance holding the appropriate values.
   * @param strInstruction
   *          the business object instruction in string format
   * @param isAdd
   *          A boolean indicating the type of operation(ADD/DELETE)
   * @param boDocument
   *          The business object document.
   * @param preCommitActionTypeBOMInvoker
   *          An instance to store the xml documents and then use them later for
   *          internalisation.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void invokeApply(BusinessObjectIdentifier boIdentifier,
    String strInstruction, boolean isAdd, Document boDocument,
    PreCommitActionTypeBOMInvoker preCommitActionTypeBOMInvoker)
    throws AppException, InformationalException {

    // Every module registered for the type is called, in the set's iteration order.
    if (isAdd) {

      Set<ReadAndUpsertBOM> readAndUpsertBOMSet = readAndUpsertBOMRegistry.getRegisteredBusinessObjectModule(boIdentifier.getBusinessObjectType());

      for (ReadAndUpsertBOM readAndUpsertBOM : readAndUpsertBOMSet) {

        readAndUpsertBOM.upsert(boIdentifier, boDocument);
      }

    } else {

      Set<DeleteBOM> deleteBOMSet = deleteBOMRegistry.getRegisteredBusinessObjectModule(boIdentifier.getBusinessObjectType());

      for (DeleteBOM deleteBOM : deleteBOMSet) {

        deleteBOM.delete(boIdentifier, boDocument);
      }
    }

    /**
     * This is invoked after the apply of the CTM registered module. If a
     * pre-commit action is registered, then these methods will be invoked.
     * Channel can store the action data for internalisation at the end.
     */
    Set<PreCommitActionBOM> preCommitActionBOMSet = null;

    // The registry is injected optionally and stays null when no binding exists. In that case no
    // pre-commit module is called.
    if (null != preCommitActionRegistry) {

      preCommitActionBOMSet = preCommitActionRegistry.getRegisteredBusinessObjectModule(boIdentifier.getBusinessObjectType());
    }

    // action stays null unless a pre-commit module is registered for this type. That null is what
    // gets accumulated and stored in boAction.
    String action = null;

    if ((null != preCommitActionBOMSet) && (!preCommitActionBOMSet.isEmpty())) {

      if (isAdd) {

        action = BUSINESSOBJECTLINKACTIONEntry.ADD.getCode();

      } else {

        action = BUSINESSOBJECTLINKACTIONEntry.DELETE.getCode();
      }

      for (PreCommitActionBOM preCommitActionBOM : preCommitActionBOMSet) {
        preCommitActionBOM.preCommit(boIdentifier, action, boDocument);
      }
    }

    /**
     * Call this method to store the pre-commit action data.
     */
    preCommitActionTypeBOMInvoker.accumulateBusinessObjectActionData(
      boIdentifier, action, boDocument);

    // Each processed object gets its own instance data row and its own deferred process.
    DeferredProcessing deferredProcessingObj = DeferredProcessingFactory.newInstance();

    WMCTMInstanceData wmInstanceDataObj = WMCTMInstanceDataFactory.newInstance();

    WMCTMInstanceDataDtls wmInstanceDataDtls = new WMCTMInstanceDataDtls();

    // The generated ID is both the row key and the value passed to the deferred process, which
    // uses it to find this row.
    wmInstanceDataDtls.wmInstDataID = UniqueID.nextUniqueID("DPTICKET");

    // The raw instruction string is stored, not the identifier object, e.g. "T/a".
    wmInstanceDataDtls.boIdentifier = strInstruction;

    wmInstanceDataDtls.boAction = action;

    wmInstanceDataDtls.boDocument = xmlConvertor.convertXMLDocumentToString(boDocument);

    // The row must be inserted before the process starts, so the process ID refers to an existing
    // row.
    wmInstanceDataObj.insert(wmInstanceDataDtls);

    deferredProcessingObj.startProcess(
      ChangeSetConstants.kPostCommitProcessName, wmInstanceDataDtls.wmInstDataID);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.RESTRICTED)
  @SuppressWarnings("rawtypes")
  public abstract PreCommitActionTypeBOMInvoker getPreCommitActionTypeBOMInvoker()
    throws AppException, InformationalException;

  /**
   * Returns the ChangeSet instance thats being applied/reverted.
   *
   * @return The ChangeSet instance.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public ChangeSet getChangeSet() {

    return mChangeSet;
  }
}
