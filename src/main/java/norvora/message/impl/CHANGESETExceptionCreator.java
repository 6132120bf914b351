/*
 * Turns change set catalogue entries into AppException objects. Each static method picks one
 * CHANGESET entry, builds a fresh exception for it and chains one arg call per parameter, in
 * parameter order. The exception is returned rather than thrown, so the caller decides where to
 * throw it. No state is kept between calls, so every call yields a new exception. Parameterless
 * methods attach no arguments and only select their entry.
 */
package norvora.message.impl;

import norvora.message.CHANGESET;
import norvora.util.exception.AppException;

/**
 * Builds the exceptions of the change set catalogue, one method per message; each argument fills
 * the placeholder of the same position.
 */
public final class CHANGESETExceptionCreator {

  /**
   * Arguments go in as names first, then the change set. Called with ("Rule A, Rule B", "Setup"),
   * the exception's first argument is "Rule A, Rule B" and its second is "Setup". Several names
   * reach this method already joined into one string.
   */
  public static AppException ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_PRESENT(
    final String businessObjectNames, final String changeSetName) {
    return new AppException(
      CHANGESET.ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_PRESENT)
      .arg(businessObjectNames).arg(changeSetName);
  }

  /**
   * Takes the change set name first, unlike the singular message.
   */
  public static AppException ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECTS_PRESENT(
    final String changeSetName, final String businessObjectNames) {
    // Both this method and the singular one take two strings. A caller that switches between them
    // must also swap its own arguments, because the compiler cannot catch the mix-up.
    return new AppException(
      CHANGESET.ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECTS_PRESENT)
      .arg(changeSetName).arg(businessObjectNames);
  }

  /**
   * No arguments are attached; like the other parameterless methods, this one only selects the
   * catalogue entry and returns a fresh exception.
   */
  public static AppException ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED() {
    return new AppException(
      CHANGESET.ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED);
  }

  public static AppException ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_TYPE_NOT_SELECTED() {
    return new AppException(
      CHANGESET.ERR_ADDTOCHANGESET_XRV_BUSINESS_OBJECT_TYPE_NOT_SELECTED);
  }

  public static AppException ERR_ADDTOCHANGESET_XRV_CHANGESET_STATUS_NOT_OPEN() {
    return new AppException(
      CHANGESET.ERR_ADDTOCHANGESET_XRV_CHANGESET_STATUS_NOT_OPEN);
  }

  public static AppException ERR_CHANGESETNAME_XRV_ALREADY_PRESENT(
    final String changeSetName) {
    // The change set name is the only argument, so it fills the first placeholder.
    return new AppException(
      CHANGESET.ERR_CHANGESETNAME_XRV_ALREADY_PRESENT)
      .arg(changeSetName);
  }

  public static AppException ERR_CHANGESET_XRV_DEPENDENT_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED() {
    return new AppException(
      CHANGESET.ERR_CHANGESET_XRV_DEPENDENT_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED);
  }

  /**
   * Takes the code table item identifier of the status the change set cannot get.
   */
  public static AppException ERR_CHANGESET_XRV_HAS_BUSINESS_OBJECTS_WITH_CYCLIC_DEPENDENCY(
    final String status) {
    // The status identifier goes in unchanged as a plain string; nothing here turns it into
    // readable text.
    return new AppException(
      CHANGESET.ERR_CHANGESET_XRV_HAS_BUSINESS_OBJECTS_WITH_CYCLIC_DEPENDENCY)
      .arg(status);
  }

  public static AppException ERR_CLONECHANGESET_XRV_RELEASED_CHANGESET_CAN_BE_CLONED() {
    return new AppException(
      CHANGESET.ERR_CLONECHANGESET_XRV_RELEASED_CHANGESET_CAN_BE_CLONED);
  }

  public static AppException ERR_DELETECHANGESET_FV_CHANGESET_IS_CANCELLED() {
    return new AppException(
      CHANGESET.ERR_DELETECHANGESET_FV_CHANGESET_IS_CANCELLED);
  }

  public static AppException ERR_LANDSCAPE_DOES_NOT_MATCH() {
    return new AppException(
      CHANGESET.ERR_LANDSCAPE_DOES_NOT_MATCH);
  }

  public static AppException ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_EXCEEDS_CHAR_LIMIT() {
    return new AppException(
      CHANGESET.ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_EXCEEDS_CHAR_LIMIT);
  }

  public static AppException ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_HAS_REVERT_KEYWORD() {
    return new AppException(
      CHANGESET.ERR_MAINTAINCHANGESET_FV_CHANGESET_NAME_HAS_REVERT_KEYWORD);
  }

  public static AppException ERR_MAINTAINCHANGESET_FV_FILE_EMPTY() {
    return new AppException(
      CHANGESET.ERR_MAINTAINCHANGESET_FV_FILE_EMPTY);
  }

  public static AppException ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPE_ELIGIBLE_FOR_PARTIAL_REVERT(
    final String businessObjectType) {
    // Takes exactly one type. For two or more types, the plural method splits the list so that the
    // last type can stand apart in the text.
    return new AppException(
      CHANGESET.ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPE_ELIGIBLE_FOR_PARTIAL_REVERT)
      .arg(businessObjectType);
  }

  /**
   * Takes all types but the last, comma separated, then the last type.
   */
  public static AppException ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPES_ELIGIBLE_FOR_PARTIAL_REVERT(
    final String businessObjectTypes, final String lastBusinessObjectType) {
    // For types Case, Rule and Form, the caller passes "Case, Rule" and "Form", which become the
    // first and second arguments in that order.
    return new AppException(
      CHANGESET.ERR_MAINTAINCHANGESET_XRV_CHANGESET_CONTAINS_BUSINESS_OBJECT_TYPES_ELIGIBLE_FOR_PARTIAL_REVERT)
      .arg(businessObjectTypes).arg(lastBusinessObjectType);
  }

  public static AppException ERR_MODIFYCHANGESET_FV_NO_MODIFY_RECORD_CANCELLED() {
    return new AppException(
      CHANGESET.ERR_MODIFYCHANGESET_FV_NO_MODIFY_RECORD_CANCELLED);
  }

  public static AppException ERR_NO_LANDSCAPE() {
    return new AppException(
      CHANGESET.ERR_NO_LANDSCAPE);
  }

  public static AppException ERR_RELEASED_CHANGESET_CANNOT_PERFORM_ACTION() {
    return new AppException(
      CHANGESET.ERR_RELEASED_CHANGESET_CANNOT_PERFORM_ACTION);
  }

  public static AppException ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_CAN_NOT_BE_REMOVED(
    final String businessObjectNames, final String changeSetName) {
    return new AppException(
      CHANGESET.ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_CAN_NOT_BE_REMOVED)
      .arg(businessObjectNames).arg(changeSetName);
  }

  /**
   * Takes the change set name first, unlike the singular message.
   */
  public static AppException ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECTS_CAN_NOT_BE_REMOVED(
    final String changeSetName, final String businessObjectNames) {
    // Swaps the arguments in the same way as the plural add message: change set name first, then
    // names. The singular removal method takes names first.
    return new AppException(
      CHANGESET.ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECTS_CAN_NOT_BE_REMOVED)
      .arg(changeSetName).arg(businessObjectNames);
  }

  public static AppException ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED() {
    return new AppException(
      CHANGESET.ERR_REMOVEFROMCHANGESET_XRV_BUSINESS_OBJECT_INSTANCE_NOT_SELECTED);
  }

  public static AppException ERR_SECURITY_CHECK_FAILED() {
    return new AppException(
      CHANGESET.ERR_SECURITY_CHECK_FAILED);
  }

  public static AppException ERR_TARGET_SYSTEM_NOT_FOUND() {
    return new AppException(
      CHANGESET.ERR_TARGET_SYSTEM_NOT_FOUND);
  }

  public static AppException ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM(
    final String changeSetName) {
    // This method and the next differ only in the catalogue key they select; each attaches the
    // change set name as its one argument.
    return new AppException(
      CHANGESET.ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM)
      .arg(changeSetName);
  }

  public static AppException ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM_ON_IMPORT(
    final String changeSetName) {
    return new AppException(
      CHANGESET.ERR_TRANSPORTCHANGESET_FV_CHANGESET_EXISTS_IN_TARGET_SYSTEM_ON_IMPORT)
      .arg(changeSetName);
  }

  public static AppException ERR_TRANSPORTCHANGESET_FV_CHANGESET_IS_CORRUPT(
    final String changeSetName) {
    return new AppException(
      CHANGESET.ERR_TRANSPORTCHANGESET_FV_CHANGESET_IS_CORRUPT)
      .arg(changeSetName);
  }

  public static AppException ERR_TRANSPORTCHANGESET_FV_CHANGESET_XML_IS_INVALID_WITH_SCHEMA() {
    return new AppException(
      CHANGESET.ERR_TRANSPORTCHANGESET_FV_CHANGESET_XML_IS_INVALID_WITH_SCHEMA);
  }

  public static AppException ERR_TRANSPORTCHANGESET_FV_MISMATCH_IN_PRODUCT_VERSION() {
    return new AppException(
      CHANGESET.ERR_TRANSPORTCHANGESET_FV_MISMATCH_IN_PRODUCT_VERSION);
  }

  public static AppException ERR_TRANSPORTCHANGESET_FV_SYSTEM_IDENTIFIER_DOES_NOT_EXIST() {
    return new AppException(
      CHANGESET.ERR_TRANSPORTCHANGESET_FV_SYSTEM_IDENTIFIER_DOES_NOT_EXIST);
  }

  public static AppException ERR_TRANSPORTCHANGESET_FV_TRANSPORT_FAILED(
    final String message) {
    // The failure text is attached only as a message argument. No cause is given to the
    // exception's constructor, so the original exception's stack trace is not carried along.
    return new AppException(
      CHANGESET.ERR_TRANSPORTCHANGESET_FV_TRANSPORT_FAILED)
      .arg(message);
  }

  /**
   * As the only constructor, and private, it stops the class from being instantiated, so all use
   * goes through the static methods.
   */
  private CHANGESETExceptionCreator() {
  }
}
