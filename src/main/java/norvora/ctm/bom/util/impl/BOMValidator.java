package norvora.ctm.bom.util.impl;

import norvora.ctm.internal.relationship.impl.IRelationship;
import norvora.ctm.internal.relationship.impl.OneChildEntityEndWithMultiParentCodeTableEndsRelationship;
import norvora.ctm.internal.relationship.impl.RelationshipBuilder;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * This utility class is used to perform various types of validations for, a
 * particular BO, at real-time.
 * <p>
 * To begin with, following are few of the validations performed -
 * <p>
 * 1. Code Table Entry - Based on the source system, all the code table entry
 * associations, which were captured at the time of execution, are validated
 * for their existence in the target system. <br>
 * 2. Dependent BO identifiers - Based on the source system, all the dependent
 * BO identifiers, which were captured at the time of execution, is validated
 * for their presence in the target system.
 *
 *
 * This class is instantiated by passing all the required input parameters -
 * <p>
 *
 * <pre>
 * BOMValidator boMValidator = new BOMValidator(abstractBO, boIdentifier, xmlDocument);
 * boMValidator.setValidateCodeTableItems(true);
 * boMValidator.setValidateDependentBOIdentifiers(true);
 * boMValidator.performValidation();
 * </pre>
 *
 *
 * @see AbstractBOM
 * @see BusinessObjectIdentifier
 * @see Document
 * @see CodeTableEntryValidator
 * @see DependentBOValidator
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class BOMValidator {

  /** The abstract BO. */
  private final AbstractBOM abstractBOM;

  /** The BO identifier. */
  private final BusinessObjectIdentifier boIdentifier;

  /** The xml document. */
  private final Document boDocument;

  /** The validation control variable for code table items.*/
  private boolean validateCodeTableItems;

  /** The validation control variable for dependent BO identifiers.*/
  private boolean validateDependentBOIdentifiers;

  /**
   * This is the only constructor of this class.
   *
   * @param abstractBO
   *          - the abstract BO
   * @param boIdentifier
   *          - the BO identifier
   * @param xmlDocument
   *          - the xml document
   */
  public BOMValidator(final AbstractBOM abstractBO,
      final BusinessObjectIdentifier boIdentifier,
      final Document xmlDocument) {

    // The constructor only stores its arguments and checks nothing. A null BOM or identifier
    // surfaces only when performValidation reaches a step that uses it.
    this.abstractBOM = abstractBO;
    this.boIdentifier = boIdentifier;
    this.boDocument = xmlDocument;
  }

  /**
   * This attribute holds the validation control for code table items. If set,
   * all the code table items are validated against the target system.
   *
   * @param validateCodeTableItems
   *          the value
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setValidateCodeTableItems(
    final boolean validateCodeTableItems) {

    this.validateCodeTableItems = validateCodeTableItems;
  }

  /**
   * This attribute holds the validation control for dependent BO identifiers.
   * If set, all the dependent identifiers are validated against the target
   * system.
   *
   * @param validateDependentBOIdentifiers
   *          the value
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void setValidateDependentBOIdentifiers(
    final boolean validateDependentBOIdentifiers) {

    this.validateDependentBOIdentifiers = validateDependentBOIdentifiers;
  }

  /**
   * This method is responsible for identifying control for various types of
   * individual types of validations and delegates the corresponding request to
   * the appropriate handlers of those validations.
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void performValidation() throws AppException,
      InformationalException {

    // Both flags start as false, so without a setter call performValidation returns without
    // checking anything. Code table entries are checked before dependent BOs. A failure there
    // throws, and the dependent BO check never runs.
    if (this.validateCodeTableItems) {
      validateCodeTableItems();
    }

    if (this.validateDependentBOIdentifiers) {
      validateDependentBOIdentifiers();
    }
  }

  /**
   * This method is responsible for performing code table entry validation by
   * actually delegating the corresponding request to
   * {@link CodeTableEntryValidator}.
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void validateCodeTableItems() throws AppException,
      InformationalException {

    /*
     * 1. This statement constructs a Map, where a particular BO Builder class
     * name as a Key and in regards to this the corresponding Entity Class
     * name as a Value.
     */
    final Map<String, String> boBuilderToEntityClassNameMapping =
      constructBOBuilderToEntityClassNameMapping();

    /*
     * 2. This statement converts the given BO Document into a Map, where a
     * particular Entity Class name as a Key and in regards to this the
     * corresponding Entity Instance full object as a list of Values.
     */
    final Map<String, LinkedHashSet<Object>> entityNameWithObjectsMap = BOMUtils.convertBODocumentToEntityNameWithObjectsMap(
      this.boDocument, boBuilderToEntityClassNameMapping);

    /*
     * 3. This statement identifies all the relationships, between a
     * particular code table entry and the concerned Entity attribute for the
     * BO tree.
     */
    final Set<IRelationship> relationshipObjects =
      constructRelationshipObjects();

    /* 4. Performs the code table entry validation.*/
    if (relationshipObjects != null && relationshipObjects.size() != 0) {

      // Any entity builder in the tree adds one relationship, even one with no code table
      // associations. So this branch is skipped only when the tree holds no entity builders at
      // all.
      final CodeTableEntryValidator validator =
        new CodeTableEntryValidator(entityNameWithObjectsMap);
      validator.validateAgainst(relationshipObjects);
    }
  }

  /**
   * This method is responsible for performing dependent BO identifier
   * validation by actually delegating the corresponding request to
   * {@link DependentBOValidator}.
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private void validateDependentBOIdentifiers() throws AppException,
      InformationalException {

    final DependentBOValidator depenentBOValidator =
      new DependentBOValidator(this.boIdentifier);
    depenentBOValidator.validate();
  }

  /**
   * This method is responsible for constructing a Map, where a particular BO
   * Builder class name as a <b>Key</b> and in regards to this the
   * corresponding <b>Entity Class name</b> as a <b>Value</b>.
   *
   * @return Map representing mapping information of BO Builder class name to
   *         Entity class name
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Map<String, String> constructBOBuilderToEntityClassNameMapping()
    throws AppException, InformationalException {

    // The map is keyed by the builder's runtime class name. If the same builder class appears more
    // than once in the tree, the later entry replaces the earlier one.
    final Map<String, String> boBuilderToEntityClassNameMapping =
      new HashMap<String, String>();

    /* 1. This statement retrieves the actual BO Builder instances using BOM. */
    final List<AbstractBOBuilder> boBuilders = getAllBOBuilders();

    for (final AbstractBOBuilder boBuilder : boBuilders) {
      // Only entity builders contribute, here and in constructRelationshipObjects. Other builder
      // kinds add nothing to the name mapping or to the relationships.
      if (boBuilder instanceof AbstractEntityBOBuilder<?, ?>) {

        final AbstractEntityBOBuilder<?, ?> entityBOBuilder =
          (AbstractEntityBOBuilder<?, ?>) boBuilder;

        /*
         * This statement retrieves the Entity Dtls class of the corresponding
         * BO.
         */
        final Class<?> entityDtlsClassObject =
          entityBOBuilder.getEntityAdapter().getDtlsClass();

        /*
         * This statement derives the Entity class name, from the above
         * entityDtlsClassObject using BOMUtils.deriveEntityClassObject().
         */
        final String entityClassName =
          BOMUtils.deriveEntityClassObject(entityDtlsClassObject.getName())
            .getName();

        // The value is the entity class name derived from the Dtls class, not the Dtls class name.
        // Converted records are grouped under this name, and relationship ends look records up by
        // it, so both must use the same derivation.
        boBuilderToEntityClassNameMapping.put(
          entityBOBuilder.getClass().getName(), entityClassName);
      }
    }
    return boBuilderToEntityClassNameMapping;
  }

  /**
   * This method is responsible for constructing a Set of relationship objects,
   * in terms of IRelationship.
   *
   * @return Set representing relationship objects
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private Set<IRelationship> constructRelationshipObjects()
    throws AppException, InformationalException {

    // A LinkedHashSet keeps the order in which builders were visited, so relationships are
    // validated in tree order.
    final Set<IRelationship> relationshipObjects =
      new LinkedHashSet<IRelationship>();

    /* 1. This statement retrieves the actual BO Builder instances using BOM. */
    final List<AbstractBOBuilder> boBuilders = getAllBOBuilders();

    for (final AbstractBOBuilder boBuilder : boBuilders) {
      if (boBuilder instanceof AbstractEntityBOBuilder<?, ?>) {

        final AbstractEntityBOBuilder<?, ?> entityBOBuilder =
          (AbstractEntityBOBuilder<?, ?>) boBuilder;

        /*
         * This statement retrieves the Entity Dtls class of the corresponding
         * BO.
         */
        final Class<?> entityDtlsClassObject =
          entityBOBuilder.getEntityAdapter().getDtlsClass();

        /*
         * This statement derives the Entity class object, from the above
         * entityDtlsClassObject using BOMUtils.deriveEntityClassObject().
         */
        final Class<?> entityClassObject =
          BOMUtils.deriveEntityClassObject(entityDtlsClassObject.getName());

        /*
         * This statement builds a relationship between the Entity and code
         * table.
         */
        final OneChildEntityEndWithMultiParentCodeTableEndsRelationship relationshipObject =
          RelationshipBuilder
            .buildMultiParentCodeTableEndsRelationship(entityClassObject);

        /*
         * This statement retrieves the attribute name to code table name
         * associations of the BO.
         */
        final Map<String, String> attributeWithCodeTableInfoMap =
          entityBOBuilder.getCodeTableAssociations();

        /*
         * This for-loop constructs the code table and entity relationship.
         */
        for (final Map.Entry<String, String> attributeWithCodeTableInfoEntry : attributeWithCodeTableInfoMap
          .entrySet()) {

          // Each attribute and code table pair becomes one parent end on the single entity child
          // end of this relationship.
          relationshipObject.addChildFieldAndLinkWithCodeTable(
            attributeWithCodeTableInfoEntry.getKey(),
            attributeWithCodeTableInfoEntry.getValue());
        }

        /* Adds the relationship to the Set. */
        relationshipObjects.add(relationshipObject);
      }
    }

    return relationshipObjects;
  }

  /**
   * This method is responsible for retrieving the actual BO Builder instances
   * using BOM.
   *
   * @return the list
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  private List<AbstractBOBuilder> getAllBOBuilders() {

    final List<AbstractBOBuilder> boBuilders =
      new ArrayList<AbstractBOBuilder>();

    // The root builder is added before visitEntity receives the list, so it is always the first
    // entry, whatever the visit adds.
    final AbstractBOBuilder initialBOBuilder =
      this.abstractBOM.getInitialBO(this.boIdentifier);

    boBuilders.add(initialBOBuilder);

    // A fresh list is built on every call, so each caller walks the tree again and gets its own
    // copy.
    this.abstractBOM.visitEntity(boBuilders, initialBOBuilder);

    return boBuilders;
  }
}
