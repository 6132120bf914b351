package norvora.ctm.bom.util.impl;

import com.google.inject.Inject;

import norvora.ctm.internal.registry.impl.DependentBOMRegistry;
import norvora.ctm.internal.registry.impl.ExistenceBOMRegistry;
import norvora.ctm.internal.registry.impl.ReadAndUpsertBOMRegistry;
import norvora.message.CHANGESET;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * The Class DependentBOValidator.
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class DependentBOValidator {

  private final BusinessObjectIdentifier boIdentifier;

  @Inject
  private DependentBOMRegistry dependentBOMRegistry;

  @Inject
  private ReadAndUpsertBOMRegistry readAndUpsertBOMRegistry;

  @Inject
  private ExistenceBOMRegistry existenceBOMRegistry;

  public DependentBOValidator(
    final BusinessObjectIdentifier boIdentifier) {

    this.boIdentifier = boIdentifier;

    // Guice fills the registry fields here, after the identifier is set. They stay null until this
    // line, so nothing before it may use them.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Validates that each of the dependent BOs of the passed-in BO exists in the
   * target system. The names of the failed BO types are reported as a
   * comma-delimited string.
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void validate() throws AppException, InformationalException {

    /*
     * This statement fetches all the dependent BO identifiers of the passed-in
     * BO.
     */
    final Set<BusinessObjectIdentifier> validatableDependentBOIdentifiers =
      fetchValidatableDependentBOIdentifiers();

    if ((validatableDependentBOIdentifiers == null)
      || (validatableDependentBOIdentifiers.size() == 0)) {

    }
    else {
      /* The names of the failed dependent BO types. */
      final Set<String> failedDependentBONames = new HashSet<String>();

      // Failures are collected for all dependents before throwing, so the exception names every
      // failing BO type. Several failing identifiers of one type are reported once, and the
      // HashSet gives no fixed order of names.
      for (final BusinessObjectIdentifier validatableDependentBOIdentifier : validatableDependentBOIdentifiers) {

        // Both registries must hold at least one module for this type. The first one returned is
        // used, and an empty result makes next() throw NoSuchElementException.
        final BusinessObjectType validatableDependentBOType =
          validatableDependentBOIdentifier.getBusinessObjectType();

        /* Gets the appropriate ReadAndUpsertBOM using the boType. */
        final ReadAndUpsertBOM readAndUpsertBOM =
          readAndUpsertBOMRegistry.getRegisteredBusinessObjectModule(
            validatableDependentBOType).iterator().next();

        /*
         * Gets the appropriate ExistenceBOM implementation, based on the above
         * boType.
         */
        final ExistenceBOM existenceBOM =
          existenceBOMRegistry.getRegisteredBusinessObjectModule(
            validatableDependentBOType).iterator().next();

        Document validatableBODocument = null;

        boolean operationFailed = false;

        // A dependent that cannot be read into XML counts as missing. Its exception is swallowed,
        // and its existence check is skipped.
        try {
          /*
           * Invoke the ReadAndUpsertBOM, which is using the boType will
           * dynamically return the the XML document of the particular BO.
           */
          validatableBODocument =
            readAndUpsertBOM.convertBusinessObjectContentToXML(
              validatableDependentBOIdentifier);

        } catch (final AppException exception) {
          operationFailed = true;
        } catch (final InformationalException exception) {
          operationFailed = true;
        }
        if (operationFailed) {

          /* Collects the name of the failed BO type. */
          failedDependentBONames.add(readAndUpsertBOM.getType().get());

        }
        else {
          /*
           * Invokes the existence BOM, which in-turn returns a flag indicating
           * the state of the BO.
           */
          final boolean existenceResult =
            existenceBOM.isBusinessObjectExist(
              validatableDependentBOIdentifier, validatableBODocument);

          // Existence is judged from the identifier together with the document just read for it.
          if (!existenceResult) {

            /* Collects the name of the failed BO type. */
            failedDependentBONames.add(readAndUpsertBOM.getType().get());
          }
        }
      }
      if (failedDependentBONames.size() > 0) {

        final String boDisplayName =
          BOMUtils.constructCommaSeparatedValue(failedDependentBONames);

        throw new AppException(
          CHANGESET.ERR_XRV_CS_APPLY_FAILURE_DEPENDENT_BO).arg(
          boDisplayName);
      }
    }
  }

  /**
   * This method is responsible for fetching all the dependent BO identifiers
   * eligible for validation from {@link BOMUtils}.
   *
   * @return the validatable dependent bo identifiers
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected Set<BusinessObjectIdentifier> fetchValidatableDependentBOIdentifiers()
    throws AppException, InformationalException {

    return BOMUtils.getErrorSafeDependentBusinessObjectIdentifiers(
      boIdentifier, readAndUpsertBOMRegistry, existenceBOMRegistry,
      dependentBOMRegistry);
  }
}
