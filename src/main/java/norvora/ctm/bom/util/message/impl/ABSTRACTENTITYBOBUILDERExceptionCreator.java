/*
 * Turns each entry of the ABSTRACTENTITYBOBUILDER catalogue into an AppException that carries the
 * entity name and the record id as its two arguments. There is one static method per entry, with
 * the same name as the entry. Each method returns the exception rather than throwing it, so the
 * caller decides whether to throw, log or collect it.
 */
package norvora.ctm.bom.util.message.impl;

import norvora.ctm.bom.util.message.ABSTRACTENTITYBOBUILDER;
import norvora.util.exception.AppException;

/**
 * Builds the messages of the entity business object builder catalogue; each takes the entity
 * name and the record id.
 */
public final class ABSTRACTENTITYBOBUILDERExceptionCreator {

  /**
   * Arguments are added as entityName and then id, which matches the %1-then-%2 order in every
   * text of the catalogue.
   */
  public static AppException INFO_CREATING_ENTITY_XML_ELEMENT(
    final String entityName, final String id) {
    return new AppException(
      ABSTRACTENTITYBOBUILDER.INFO_CREATING_ENTITY_XML_ELEMENT)
      .arg(entityName).arg(id);
  }

  public static AppException INFO_UPSERTING_ENTITY(
    final String entityName, final String id) {
    return new AppException(
      ABSTRACTENTITYBOBUILDER.INFO_UPSERTING_ENTITY)
      .arg(entityName).arg(id);
  }

  public static AppException INFO_UPDATING_ENTITY(
    final String entityName, final String id) {
    return new AppException(
      ABSTRACTENTITYBOBUILDER.INFO_UPDATING_ENTITY)
      .arg(entityName).arg(id);
  }

  public static AppException INFO_INSERTING_ENTITY(
    final String entityName, final String id) {
    return new AppException(
      ABSTRACTENTITYBOBUILDER.INFO_INSERTING_ENTITY)
      .arg(entityName).arg(id);
  }

  public static AppException INFO_DELETING_ENTITY(
    final String entityName, final String id) {
    return new AppException(
      ABSTRACTENTITYBOBUILDER.INFO_DELETING_ENTITY)
      .arg(entityName).arg(id);
  }

  public static AppException INFO_REMOVING_ENTITY(
    final String entityName, final String id) {
    return new AppException(
      ABSTRACTENTITYBOBUILDER.INFO_REMOVING_ENTITY)
      .arg(entityName).arg(id);
  }

  /**
   * This is for a record that is kept because its entity has no remove operation, and not for an
   * actual removal.
   */
  public static AppException INFO_NO_ENTITY_REMOVE_OPERATION(
    final String entityName, final String id) {
    return new AppException(
      ABSTRACTENTITYBOBUILDER.INFO_NO_ENTITY_REMOVE_OPERATION)
      .arg(entityName).arg(id);
  }

  /**
   * Private, so only the static factory methods are used.
   */
  private ABSTRACTENTITYBOBUILDERExceptionCreator() {
  }
}
