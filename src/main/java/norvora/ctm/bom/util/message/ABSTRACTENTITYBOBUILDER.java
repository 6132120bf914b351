/*
 * Defines the trace message entries used while an entity business object is written as an XML
 * element, or upserted, updated, inserted, deleted or removed. Each is a constant CatEntry whose
 * catalogue name is ABSTRACTENTITYBOBUILDER and whose key equals its field name. Every text takes
 * the entity name as %1 and the record id as %2.
 */
package norvora.ctm.bom.util.message;

import norvora.util.message.CatEntry;

/**
 * Trace messages of the entity business object builder.
 */
public final class ABSTRACTENTITYBOBUILDER {

  public static final CatEntry INFO_CREATING_ENTITY_XML_ELEMENT =
    new CatEntry("ABSTRACTENTITYBOBUILDER", "INFO_CREATING_ENTITY_XML_ELEMENT",
      "Creating the XML element of entity %1 with id %2.");

  public static final CatEntry INFO_UPSERTING_ENTITY =
    new CatEntry("ABSTRACTENTITYBOBUILDER", "INFO_UPSERTING_ENTITY",
      "Upserting entity %1 with id %2.");

  public static final CatEntry INFO_UPDATING_ENTITY =
    new CatEntry("ABSTRACTENTITYBOBUILDER", "INFO_UPDATING_ENTITY",
      "Updating entity %1 with id %2.");

  public static final CatEntry INFO_INSERTING_ENTITY =
    new CatEntry("ABSTRACTENTITYBOBUILDER", "INFO_INSERTING_ENTITY",
      "Inserting entity %1 with id %2.");

  public static final CatEntry INFO_DELETING_ENTITY =
    new CatEntry("ABSTRACTENTITYBOBUILDER", "INFO_DELETING_ENTITY",
      "Deleting entity %1 with id %2.");

  public static final CatEntry INFO_REMOVING_ENTITY =
    new CatEntry("ABSTRACTENTITYBOBUILDER", "INFO_REMOVING_ENTITY",
      "Removing entity %1 with id %2.");

  /**
   * Unlike the other entries, this one reports that nothing happened: the record is kept because
   * the entity has no remove operation.
   */
  public static final CatEntry INFO_NO_ENTITY_REMOVE_OPERATION =
    new CatEntry("ABSTRACTENTITYBOBUILDER", "INFO_NO_ENTITY_REMOVE_OPERATION",
      "Entity %1 has no remove operation; the record with id %2 is kept.");

  /**
   * Private, so the class is used only through its static entries.
   */
  private ABSTRACTENTITYBOBUILDER() {
  }
}
