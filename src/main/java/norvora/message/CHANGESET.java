/*
 * Declares the change set message catalogue as constant CatEntry values. Each entry is built from
 * the catalogue name CHANGESET, a key equal to its field name, and an English text that may hold
 * the placeholders %1 and %2. The class only holds data: nothing here reads or formats the
 * entries, and the private constructor stops instantiation. Two keys start with INF and the rest
 * with ERR. Several entries come in singular and plural pairs whose placeholders are not in the
 * same order, so each text must be checked before its arguments are supplied.
 */
package norvora.message;

import norvora.util.message.CatEntry;

/**
 * Messages of the change set catalogue.
 */
public final class CHANGESET {

  /**
   * One of the two INF entries. It covers both encoding and decoding, so the text does not say
   * which direction failed.
   */
  public static final CatEntry INF_CHANGESET_FAIL_UTF8_ENCODING =
    new CatEntry("CHANGESET", "INF_CHANGESET_FAIL_UTF8_ENCODING",
      "The change set could not be encoded or decoded as UTF-8.");

  public static final CatEntry INF_CHANGESET_FAIL_XML_PARSING =
    new CatEntry("CHANGESET", "INF_CHANGESET_FAIL_XML_PARSING",
      "The change set XML could not be parsed.");

  /**
   * Configuration has three separate entries: this one for the system name, the next for the
   * landscape name, and ERR_NO_LANDSCAPE for no landscape at all. ERR_LANDSCAPE_DOES_NOT_MATCH
   * covers a landscape that is present but differs.
   */
  public static final CatEntry ERR_SYSTEM_NAME_NOT_CONFIGURED =
    new CatEntry("CHANGESET", "ERR_SYSTEM_NAME_NOT_CONFIGURED",
      "The system name is not configured.");

  public static final CatEntry ERR_LANDSCAPE_NAME_NOT_CONFIGURED =
    new CatEntry("CHANGESET", "ERR_LANDSCAPE_NAME_NOT_CONFIGURED",
      "The landscape name is not configured.");

  public static final CatEntry ERR_CHANGESET_CANNOT_BE_CREATED =
    new CatEntry("CHANGESET", "ERR_CHANGESET_CANNOT_BE_CREATED",
      "The change set document cannot be created.");

  /**
   * %1 receives all the missing dependencies in a single placeholder.
   */
  public static final CatEntry ERR_XRV_CS_APPLY_FAILURE_DEPENDENT_BO =
    new CatEntry("CHANGESET", "ERR_XRV_CS_APPLY_FAILURE_DEPENDENT_BO",
      "The change set cannot be applied because these dependencies are missing: %1.");

  /**
   * Singular form: %1 is the business object and %2 the change set.
   */
  public static final CatEntry ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_PRESENT =
    new CatEntry("CHANGESET", "ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_PRESENT",
      "The business object %1 is already in the change set %2.");

  /**
   * Plural form with the order reversed: %1 is the change set and %2 the business objects.
   */
  public static final CatEntry ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECTS_PRESENT =
    new CatEntry("CHANGESET", "ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECTS_PRESENT",
      "The change set %1 already contains the business objects %2.");

  public static final CatEntry ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED =
    new CatEntry("CHANGESET", "ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED",
      "Select at least one business object.");

  public static final CatEntry ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_TYPE_NOT_SELECTED =
    new CatEntry("CHANGESET", "ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_TYPE_NOT_SELECTED",
      "Select at least one business object type.");

  public static final CatEntry ERR_ADDTOCHANGESET_XRV_CHANGESET_STATUS_NOT_OPEN =
    new CatEntry("CHANGESET", "ERR_ADDTOCHANGESET_XRV_CHANGESET_STATUS_NOT_OPEN",
      "Business objects can only be added to an open change set.");

  /**
   * %1 is the name that already exists.
   */
  public static final CatEntry ERR_CHANGESETNAME_XRV_ALREADY_PRESENT =
    new CatEntry("CHANGESET", "ERR_CHANGESETNAME_XRV_ALREADY_PRESENT",
      "A change set named %1 already exists.");

  public static final CatEntry ERR_CHANGESET_XRV_DEPENDENT_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED =
    new CatEntry("CHANGESET", "ERR_CHANGESET_XRV_DEPENDENT_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED",
      "Select at least one dependent business object.");

  /**
   * %1 is the status the change set was to move to, not its current one.
   */
  public static final CatEntry ERR_CHANGESET_XRV_HAS_BUSINESS_OBJECTS_WITH_CYCLIC_DEPENDENCY =
    new CatEntry("CHANGESET", "ERR_CHANGESET_XRV_HAS_BUSINESS_OBJECTS_WITH_CYCLIC_DEPENDENCY",
      "The change set cannot get the status %1 because its business objects have a cyclic dependency.");

  public static final CatEntry ERR_CLONECHANGESET_XRV_RELEASED_CHANGESET_CAN_BE_CLONED =
    new CatEntry("CHANGESET", "ERR_CLONECHANGESET_XRV_RELEASED_CHANGESET_CAN_BE_CLONED",
      "Only a released change set can be cloned.");

  public static final CatEntry ERR_DELETECHANGESET_FV_CHANGESET_IS_CANCELLED =
    new CatEntry("CHANGESET", "ERR_DELETECHANGESET_FV_CHANGESET_IS_CANCELLED",
      "The change set is already cancelled.");

  public static final CatEntry ERR_LANDSCAPE_DOES_NOT_MATCH =
    new CatEntry("CHANGESET", "ERR_LANDSCAPE_DOES_NOT_MATCH",
      "The landscape of the change set does not match the landscape of this system.");

  /**
   * The 50-character limit is written into the text with no placeholder, so any change of limit
   * needs this text changed too.
   */
  public static final CatEntry ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_EXCEEDS_CHAR_LIMIT =
    new CatEntry("CHANGESET", "ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_EXCEEDS_CHAR_LIMIT",
      "The change set name must not be longer than 50 characters.");

  /**
   * The text does not name the suffix. It is ChangeSetConstants.kRevertSuffix, whose own comment
   * says user-entered names must not contain it.
   */
  public static final CatEntry ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_HAS_REVERT_KEYWORD =
    new CatEntry("CHANGESET", "ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_HAS_REVERT_KEYWORD",
      "The change set name must not contain the revert suffix.");

  public static final CatEntry ERR_MAINTAINCHANGESET_FV_FILE_EMPTY =
    new CatEntry("CHANGESET", "ERR_MAINTAINCHANGESET_FV_FILE_EMPTY",
      "The change set file is empty.");

  /**
   * For a single type; %1 is that type.
   */
  public static final CatEntry ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPE_ELIGIBLE_FOR_PARTIAL_REVERT =
    new CatEntry("CHANGESET", "ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPE_ELIGIBLE_FOR_PARTIAL_REVERT",
      "The change set contains business objects of type %1 that can only be partially reverted.");

  /**
   * For two types, with %1 and %2 each taking one type name; the text has no place for a third.
   */
  public static final CatEntry ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPES_ELIGIBLE_FOR_PARTIAL_REVERT =
    new CatEntry("CHANGESET", "ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPES_ELIGIBLE_FOR_PARTIAL_REVERT",
      "The change set contains business objects of types %1 and %2 that can only be partially reverted.");

  public static final CatEntry ERR_MODIFYCHANGESET_FV_NO_MODIFY_RECORD_CANCELLED =
    new CatEntry("CHANGESET", "ERR_MODIFYCHANGESET_FV_NO_MODIFY_RECORD_CANCELLED",
      "A cancelled change set cannot be modified.");

  public static final CatEntry ERR_NO_LANDSCAPE =
    new CatEntry("CHANGESET", "ERR_NO_LANDSCAPE",
      "No landscape is configured.");

  public static final CatEntry ERR_RELEASED_CHANGESET_CANNOT_PERFORM_ACTION =
    new CatEntry("CHANGESET", "ERR_RELEASED_CHANGESET_CANNOT_PERFORM_ACTION",
      "This action is not allowed on a released change set.");

  /**
   * Singular form: %1 is the business object and %2 the change set.
   */
  public static final CatEntry ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_CAN_NOT_BE_REMOVED =
    new CatEntry("CHANGESET", "ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_CAN_NOT_BE_REMOVED",
      "The business object %1 cannot be removed from the released change set %2.");

  /**
   * Plural form in which %2 appears first: %2 takes the business objects and %1 the change set,
   * which is the reverse of the singular entry above.
   */
  public static final CatEntry ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECTS_CAN_NOT_BE_REMOVED =
    new CatEntry("CHANGESET", "ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECTS_CAN_NOT_BE_REMOVED",
      "The business objects %2 cannot be removed from the released change set %1.");

  public static final CatEntry ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED =
    new CatEntry("CHANGESET", "ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED",
      "Select at least one business object to remove.");

  public static final CatEntry ERR_SECURITY_CHECK_FAILED =
    new CatEntry("CHANGESET", "ERR_SECURITY_CHECK_FAILED",
      "You are not authorised to access all business objects of this change set.");

  public static final CatEntry ERR_TARGET_SYSTEM_NOT_FOUND =
    new CatEntry("CHANGESET", "ERR_TARGET_SYSTEM_NOT_FOUND",
      "No active transport service was found for the target system.");

  /**
   * This refers to the target system. The next entry words the same clash for this system during
   * an import.
   */
  public static final CatEntry ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM =
    new CatEntry("CHANGESET", "ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM",
      "The change set %1 already exists in the target system.");

  public static final CatEntry ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM_ON_IMPORT =
    new CatEntry("CHANGESET", "ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM_ON_IMPORT",
      "The change set %1 already exists in this system and cannot be imported.");

  public static final CatEntry ERR_TRANSPORTCHANGESET_FV_CHANGESET_IS_CORRUPT =
    new CatEntry("CHANGESET", "ERR_TRANSPORTCHANGESET_FV_CHANGESET_IS_CORRUPT",
      "The change set %1 is corrupt.");

  /**
   * The text has no placeholder, so no details of the schema violation can appear in it.
   */
  public static final CatEntry ERR_TRANSPORTCHANGESET_FV_CHANGESET_XML_IS_INVALID_WITH_SCHEMA =
    new CatEntry("CHANGESET", "ERR_TRANSPORTCHANGESET_FV_CHANGESET_XML_IS_INVALID_WITH_SCHEMA",
      "The change set XML does not conform to the change set schema.");

  /**
   * Pairs with ChangeSetConstants.kNorvoraVersion, whose comment says a change set is accepted
   * only by a system with the same version. The text names neither version.
   */
  public static final CatEntry ERR_TRANSPORTCHANGESET_FV_MISMATCH_IN_PRODUCT_VERSION =
    new CatEntry("CHANGESET", "ERR_TRANSPORTCHANGESET_FV_MISMATCH_IN_PRODUCT_VERSION",
      "The change set was created with a different product version.");

  public static final CatEntry ERR_TRANSPORTCHANGESET_FV_SYSTEM_IDENTIFIER_DOES_NOT_EXIST =
    new CatEntry("CHANGESET", "ERR_TRANSPORTCHANGESET_FV_SYSTEM_IDENTIFIER_DOES_NOT_EXIST",
      "The source system of the change set is not identified.");

  /**
   * %1 closes the sentence after the colon with no full stop after it, so the argument supplies
   * its own ending.
   */
  public static final CatEntry ERR_TRANSPORTCHANGESET_FV_TRANSPORT_FAILED =
    new CatEntry("CHANGESET", "ERR_TRANSPORTCHANGESET_FV_TRANSPORT_FAILED",
      "The transport failed on the target system: %1");

  /**
   * Private, so the catalogue is used only through its static entries.
   */
  private CHANGESET() {
  }
}
