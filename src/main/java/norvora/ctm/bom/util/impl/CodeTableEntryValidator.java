package norvora.ctm.bom.util.impl;

import norvora.ctm.internal.relationship.impl.CodeTabeParentWithEntityChildRelationship;
import norvora.ctm.internal.relationship.impl.CodeTableRelationshipEnd;
import norvora.ctm.internal.relationship.impl.EntityRelationshipEnd;
import norvora.ctm.internal.relationship.impl.FieldWithRelationshipEnd;
import norvora.ctm.internal.relationship.impl.IComplexRelationship;
import norvora.ctm.internal.relationship.impl.IRelationship;
import norvora.ctm.internal.relationship.impl.ISimpleRelationship;
import norvora.ctm.internal.relationship.impl.OneChildEndWithMultiParentEndsRelationship;
import norvora.ctm.internal.relationship.impl.OneChildEntityEndWithMultiParentCodeTableEndsRelationship;
import norvora.ctm.internal.relationship.impl.SimpleRelationship;
import norvora.message.CHANGESET;
import norvora.util.administration.fact.CodeTableAdminFactory;
import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * This is a code table entry validation utility class. In other words, it
 * validates the incoming BO instance against the desired target system for its
 * code table entries.
 *
 *
 * This class is instantiated, by passing all the required input parameters
 * from {@link BOMValidator} -
 * <p>
 *
 * <pre>
 * final CodeTableEntryValidator validator = new CodeTableEntryValidator(entityNameWithObjectsMap);
 * validator.validateAgainst(relationshipObjects);
 * </pre>
 *
 *
 * @see CodeTableRelationshipEnd
 * @see EntityRelationshipEnd
 * @see IRelationship
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class CodeTableEntryValidator {

  /** The BO Document, represented as a Map.*/
  protected Map<String, LinkedHashSet<Object>> entityNameWithObjectsMap;

  /** The failed code table entries.*/
  protected Set<String> failedCodeTableEntries;

  /**
   * This is the only constructor of this class.
   *
   * @param entityNameWithObjectsMap
   *          the entity name with objects map
   */
  public CodeTableEntryValidator(
    final Map<String, LinkedHashSet<Object>> entityNameWithObjectsMap) {

    // Failures are held in a LinkedHashSet, so each code table name is reported once, in the order
    // first found, however many records fail against it. The set is never cleared, so calling
    // validateAgainst again on the same instance carries earlier failures forward.
    this.entityNameWithObjectsMap = entityNameWithObjectsMap;
    this.failedCodeTableEntries = new LinkedHashSet<String>();
  }

  /**
   * This is the main method of this class which performs all the activities
   * necessary to validate code table entries of the given BO instance,
   * represented as a Map, are available in the target system.
   *
   * @param relationships
   *          the relationships
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public void validateAgainst(final Set<IRelationship> relationships)
    throws AppException, InformationalException {

    // All relationships are processed before anything is thrown. One exception therefore lists
    // every failing code table rather than stopping at the first.
    final Iterator<IRelationship> iterator = relationships.iterator();

    /*
     * This while-loop processes the relationship one-by-one against the
     * incoming BO instance for the code table validation.
     */
    while (iterator.hasNext()) {

      final IRelationship relationship = iterator.next();

      processRelationship(relationship);
    }

    // Only code table names are reported, not the offending values or records. For example, two
    // bad values in table A and one in table B give a single exception whose argument is built
    // from A and B.
    if (failedCodeTableEntries.size() > 0) {

      /*
       * This statement constructs a comma-delimited string of all the failed
       * code table entries, and passing the resulting string as an argument.
       */
      final String multiCodeTableEntries =
        BOMUtils.constructCommaSeparatedValue(failedCodeTableEntries);

      throw new AppException(
        CHANGESET.ERR_XRV_CS_APPLY_FAILURE_DEPENDENT_BO).arg(
        multiCodeTableEntries);
    }
  }

  /**
   * This method is responsible for invoking the relationship specific
   * processing logic. Here is the case -
   *
   * Single to Single
   * ----------------
   * A single code table entry (parent) directly maps to an attribute of an
   * Entity (child).
   *
   * Single to Many / Complex
   * ------------------------
   * Multiple code table items could be attached to a single Entity instance,
   * whereby all the code table entries correspond to an attribute of the
   * Entity.
   *
   * @param relationship
   *          the relationship
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void processRelationship(final IRelationship relationship)
    throws AppException, InformationalException {

    // A relationship of any other kind is ignored without error. Within each branch only the
    // concrete type tested for is handled, and other implementations pass unvalidated.
    if (relationship instanceof ISimpleRelationship<?, ?>) {

      processSimpleRelationship((ISimpleRelationship<?, ?>) relationship);
    }
    else if (relationship instanceof IComplexRelationship) {

      processComplexRelationship((IComplexRelationship) relationship);
    }
  }

  /**
   * This method processes a Simple Relationship data for code table
   * validations.
   *
   * @param relationship
   *          the relationship
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void processSimpleRelationship(
    final ISimpleRelationship<?, ?> relationship) throws AppException,
      InformationalException {

    if ((relationship instanceof SimpleRelationship<?, ?>)
      && (relationship instanceof CodeTabeParentWithEntityChildRelationship)) {

      final CodeTabeParentWithEntityChildRelationship simpleRelationship =
        (CodeTabeParentWithEntityChildRelationship) relationship;

      final CodeTableRelationshipEnd parentRelationEnd =
        simpleRelationship.getParentRelationshipEnd();

      final EntityRelationshipEnd childRelationshipEnd =
        simpleRelationship.getChildRelationshipEnd();

      processForCodeTableAndEntityRelationshipEnd(parentRelationEnd,
        childRelationshipEnd);
    }
  }

  /**
   * This method processes a Complex Relationship data for code table
   * validations.
   *
   * @param relationship
   *          the relationship
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void processComplexRelationship(
    final IComplexRelationship relationship) throws AppException,
      InformationalException {

    if ((relationship instanceof OneChildEndWithMultiParentEndsRelationship<?, ?>)
      && (relationship instanceof OneChildEntityEndWithMultiParentCodeTableEndsRelationship)) {

      processOneChildEntityEndWithMultiParentCodeTableEndsRelationship(
        (OneChildEntityEndWithMultiParentCodeTableEndsRelationship) relationship);
    }
  }

  /**
   * This method is responsible for actually processing the
   * OneChildEntityEndWithMultiParentCodeTableEndsRelationship.
   *
   * @param relationship
   *          the relationship
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void processOneChildEntityEndWithMultiParentCodeTableEndsRelationship(
    final OneChildEntityEndWithMultiParentCodeTableEndsRelationship relationship)
    throws AppException, InformationalException {

    /*
     * This variable represents Relationship End of the single child
     * representing an Entity class.
     */
    final EntityRelationshipEnd childRelationshipEnd =
      relationship.getChildRelationship();

    /*
     * This variable represents the entire group of parent code table
     * relationship
     */
    final Iterator<FieldWithRelationshipEnd<CodeTableRelationshipEnd>> iterator =
      relationship.getFieldWithRelationshipEnds().iterator();

    /*
     * This while-loop processes each of the relationship ends one-by-one.
     */
    while (iterator.hasNext()) {

      final FieldWithRelationshipEnd<CodeTableRelationshipEnd> fieldWithRelationshipEnd =
        iterator.next();

      /*
       * This variable represents a Relationship End of the parent
       * representing a code table.
       */
      final CodeTableRelationshipEnd parentRelationshipEnd =
        fieldWithRelationshipEnd.getRelationshipEnd();

      /*
       * Points the child end at the Entity attribute to be used for the code
       * table look-up.
       */
      childRelationshipEnd
        .setFieldName(fieldWithRelationshipEnd.getFieldName());

      // The same child end is reused for every field, and its field name is overwritten just
      // above. This call must follow that assignment so getFieldValue reads this iteration's
      // attribute. After the loop the end keeps the last field name.
      processForCodeTableAndEntityRelationshipEnd(parentRelationshipEnd,
        childRelationshipEnd);
    }
  }

  /**
   * This method is responsible for actually processing the two Relationship
   * Ends. In other sense, processes one parent and one child for code table
   * validation.
   *
   * @param codeTableRelationshipEnd
   *          the code table relationship end
   * @param entityRelationshipEnd
   *          the entity relationship end
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected void processForCodeTableAndEntityRelationshipEnd(
    final CodeTableRelationshipEnd codeTableRelationshipEnd,
    final EntityRelationshipEnd entityRelationshipEnd)
    throws AppException, InformationalException {

    final String codeTableName = codeTableRelationshipEnd.getCodeTableName();

    /*
     * This statement directly retrieves the Set of full DTLS objects from the
     * corresponding Entity Class HashMap.
     */
    final Set<Object> entityDtlsObjects =
      this.entityNameWithObjectsMap.get(entityRelationshipEnd
        .getEntityClassType().getName());

    // No records of this entity in the document means there is nothing to check. If the entity
    // class name does not match a key of the converted document, every lookup ends here and
    // validation passes.
    if ((entityDtlsObjects == null) || (entityDtlsObjects.size() <= 0)) {

      return;
    }

    final Iterator<Object> entityDtlsObjectsIterator =
      entityDtlsObjects.iterator();

    /*
     * This loop executed for number of entity instances associated for the
     * corresponding chosen entity attribute.
     *
     * For the given entity class, iterate all the Entity records one-by-one.
     */
    while (entityDtlsObjectsIterator.hasNext()) {

      /* Retrieves the value of the corresponding Entity attribute. */
      final String fieldValue =
        getFieldValue(entityDtlsObjectsIterator.next(),
          entityRelationshipEnd);

      // Null and blank values, such as "  ", are skipped, so an unset attribute never fails.
      // Non-blank values are compared untrimmed, so " A1" must match a code exactly, leading space
      // included.
      if (fieldValue != null) {
        if (fieldValue.trim().length() > 0) {

          // Each non-blank value triggers a full listAllItems call for its table. Fifty records
          // against one table mean fifty lookups.
          final boolean matchingCodeValueFound =
            checkIfCodeValueIsPresent(codeTableName, fieldValue);

          /* Collects the code table whose entry is missing. */
          if (matchingCodeValueFound == false) {

            // Only the table name is kept, so later failures against the same table add nothing
            // new.
            failedCodeTableEntries.add(codeTableName);
          }
        }
      }
    }
  }

  /**
   * This method is a code table look-up utility. Here is the logic to perform
   * the actual look-up -
   *
   * (a) Gets a Set of all code table items for a given code table name.
   * (b) For each all the items in the Set
   * (b1) Gets the actual code table item
   * (b2) Compare the actual code of the code table with the fieldValue in
   * question.
   * (b3) If matches break from the loop indicating existence of the code table
   * entry.
   * (c) Returns the boolean true (exists) or false (doesn't exists).
   *
   * @param codeTableName
   *          the code table name
   * @param fieldValue
   *          the field value
   *
   * @return true, if successful
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected static boolean checkIfCodeValueIsPresent(
    final String codeTableName, final String fieldValue)
    throws AppException, InformationalException {

    /* Initially assume that a match for code value does not exists. */
    boolean matchingCodeValueFound = false;

    /*
     * This statement instantiates CodeTableAdmin class via administration
     * factory instance.
     */
    final CodeTableAdmin codeTableAdminObj =
      CodeTableAdminFactory.newInstance();

    /*
     * This statement lists all the items for a given code table name.
     */
    final CodeTableAdminListAllItemsAndDefaultOut codeTableItemList =
      codeTableAdminObj.listAllItems(codeTableName);

    /*
     * This loop iterates through all the items to match for the given fieldValue
     * in the argument.
     */
    for (int index = 0; index < codeTableItemList.dtls.size(); index++) {

      /*
       * This statement retrieves the actual code value of the code table.
       */
      final String codeValue =
        codeTableItemList.dtls.item(index).code;

      // The comparison is exact and case-sensitive, and items with a null code are skipped. An
      // empty table, or one without a matching code, returns false.
      if (codeValue != null) {
        if (codeValue.equals(fieldValue)) {

          /* This will be true for every valid case. */
          matchingCodeValueFound = true;
          // Stops at the first match, so duplicate codes in the table make no difference.
          break;
        }
      }
    }
    return matchingCodeValueFound;
  }

  /**
   * This method is responsible for actually retrieving the value of an
   * attribute of an Entity instance in the given BO instance.
   *
   * @param entityDtlsObject
   *          the entity dtls object
   * @param entityRelationshipEnd
   *          the entity relationship end
   *
   * @return the field value
   *
   * @throws AppException
   *           the app exception
   * @throws InformationalException
   *           the informational exception
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected static String getFieldValue(final Object entityDtlsObject,
    final EntityRelationshipEnd entityRelationshipEnd)
    throws InformationalException, AppException {

    // Reads the attribute named by the end's current field name. For complex relationships that is
    // whatever setFieldName assigned last.
    return BOMUtils.getFieldValue(entityDtlsObject,
      entityRelationshipEnd.getFieldName());
  }
}
