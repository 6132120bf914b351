package norvora.ctm.bom.util.impl;

import norvora.ctm.internal.registry.impl.DependentBOMRegistry;
import norvora.ctm.internal.registry.impl.ExistenceBOMRegistry;
import norvora.ctm.internal.registry.impl.ReadAndUpsertBOMRegistry;
import norvora.util.ctm.bom.BusinessObjectHelper;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A utility class to provide generic functions that are required by the
 * Business Object module.
 *
 *
 * @ConcernedWith BOM
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public class BOMUtils {

  /**
   * Converts an <code>Collection</code> of <code>String</code> values to a
   * comma separated values.
   *
   * @param collection
   *          - an <code>Collection</code> with <code>String</code> values.
   * @return a comma separated values <code>String</code>.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static String constructCommaSeparatedValue(
    final Collection<String> collection) {

    // A null or empty collection gives "". For example, ["a", "b", "c"] gives "a, b, c", with no
    // trailing separator.
    if (collection == null || collection.size() == 0) {
      return "";
    }

    StringBuilder result = new StringBuilder();

    for (Iterator<String> iterator = collection.iterator(); iterator.hasNext();) {
      String item = iterator.next();
      result.append(item);
      if (iterator.hasNext()) {
        result.append(", ");
      }
    }
    return result.toString();
  }

  /**
   * Retrieves the value of the <code>field</code> from the object.
   *
   * @param object
   *          - an <code>Object</code>
   * @param fieldName
   *          - a <code>field</code> to be retrieved.
   * @return the <code>value</code> of a field in an <code>Object</code> in
   *         a <code>String</code> data type.
   * @throws InformationalException
   * @throws AppException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static String getFieldValue(final Object object,
    final String fieldName)
    throws InformationalException,
      AppException {

    Field fieldObject = null;
    try {
      // The field must be declared on the object's own class and be accessible without
      // setAccessible. A non-String value fails the cast with ClassCastException, which is not
      // wrapped.
      fieldObject = object.getClass().getDeclaredField(fieldName);
    } catch (SecurityException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    } catch (NoSuchFieldException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    }

    try {
      return (String) fieldObject.get(object);
    } catch (IllegalArgumentException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    } catch (IllegalAccessException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    }

  }

  /**
   * Derives an entity interface class from a <code>String</code> Dtls class
   * name.
   *
   * @param entityDtlsClassName
   *          - the Dtls structure class name of an entity.
   * @return the entity interface class.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static Class<?> deriveEntityClassObject(String entityDtlsClassName)
    throws AppException,
      InformationalException {

    // Example: "a.b.struct.PersonDtls" gives the package "a.b.intf" and the name "Person", so the
    // class is "a.b.intf.Person". The input needs at least one dot. replaceAll takes a regular
    // expression, so each "." in the pattern matches any character. replace removes every "Dtls"
    // in the simple name.
    int lastIndex = entityDtlsClassName.lastIndexOf(".");
    String entityPackageName = entityDtlsClassName.substring(0, lastIndex);
    entityPackageName = entityPackageName.replaceAll(".struct", ".intf");
    String entityName = entityDtlsClassName.substring(lastIndex + 1,
      entityDtlsClassName.length());
    entityName = entityName.replace("Dtls", "");
    String finalEntityClassName = entityPackageName + "." + entityName;

    return asClassObject(finalEntityClassName);
  }

  /**
   * Converts a BO <code>Document</code> to another based on the BO's Dtls.
   * E,g ( converts a "Person", "Address" structure to a structure based on the
   * Dtls.
   * <p>
   * Converted structure will have a mapping of entity intf to a linked
   * HashSet.
   * </p>
   *
   * @param boDocument
   *          - document of a BO
   * @param boBuilderToEntityClassNameMapping
   *          - BO builder class name mapping to an entity interface class name
   * @return a converted Map based on entity's Dtls.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static Map<String, LinkedHashSet<Object>> convertBODocumentToEntityNameWithObjectsMap(
    final Document boDocument,
    final Map<String, String> boBuilderToEntityClassNameMapping)
    throws AppException,
      InformationalException {

    Map<String, LinkedHashSet<Object>> entityNameWithObjectsMap = new LinkedHashMap<String, LinkedHashSet<Object>>();
    // This returns Entity elements at any depth, in document order.
    NodeList entityNodeList = boDocument.getElementsByTagName("Entity");

    for (int index = 0; index < entityNodeList.getLength(); index++) {
      Node entityNode = entityNodeList.item(index);

      Element entityElement = (Element) entityNodeList.item(index);
      String boBuilderClassName = entityElement.getAttribute("classname");
      String entityClassName = boBuilderToEntityClassNameMapping.get(boBuilderClassName);

      // Entities whose builder classes map to the same details class are merged into one set. The
      // LinkedHashMap keeps keys in first-seen order. Every classname must appear in the mapping;
      // a missing one yields a null key, and deriving the details class name from it fails.
      if (entityNameWithObjectsMap.containsKey(entityClassName)) {

        LinkedHashSet<Object> newSet = toDtlsObjectSet(entityNode,
          entityClassName);

        LinkedHashSet<Object> existingObjectSet = entityNameWithObjectsMap.get(entityClassName);

        existingObjectSet.addAll(newSet);
        entityNameWithObjectsMap.put(entityClassName, existingObjectSet);

      } else {

        LinkedHashSet<Object> newSet = toDtlsObjectSet(entityNode,
          entityClassName);
        entityNameWithObjectsMap.put(entityClassName, newSet);
      }

    }

    return entityNameWithObjectsMap;

  }

  /**
   * Converts an entity node into a <code>LinkedHashSet</code> object.
   *
   * @param entityNode
   *          - an entity node under a BO.
   * @param entityClassName
   *          - an entity interface class name.
   * @return a converted <code>LinkedHashSet</code> of an entity.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected static LinkedHashSet<Object> toDtlsObjectSet(final Node entityNode,
    final String entityClassName)
    throws AppException,
      InformationalException {

    LinkedHashSet<Object> entityDtlsObjects = new LinkedHashSet<Object>();

    NodeList nodeRowList = entityNode.getChildNodes();
    for (int rowIndex = 0; rowIndex < nodeRowList.getLength(); rowIndex++) {
      Node nodeRow = nodeRowList.item(rowIndex);

      // Only element children are treated as rows, so whitespace text nodes between rows are
      // ignored. Rows collapse in the set only when the details class's equals treats them as
      // equal.
      if (nodeRow.getNodeType() == Node.ELEMENT_NODE) {

        NodeList nodeColumnList = nodeRow.getChildNodes();
        entityDtlsObjects.add(createDtlsObject(nodeColumnList,
          entityClassName));
      }

    }
    return entityDtlsObjects;

  }

  /**
   * Creates an entity Dtls object from the columns of a row.
   *
   * @param nodeColumnList
   *          - a node list of columns under a row.
   * @param entityClassName
   *          - an entity interface class name.
   * @return a converted Entity Dtls <code>Object</code>.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  protected static Object createDtlsObject(final NodeList nodeColumnList,
    final String entityClassName)
    throws AppException,
      InformationalException {

    String entityDtlsClassName = deriveEntityDtlsClassName(entityClassName);

    Object entityDtlsObject = null;
    try {
      // The details class must have an accessible no-argument constructor.
      entityDtlsObject = Class.forName(entityDtlsClassName).newInstance();
    } catch (ClassNotFoundException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    } catch (IllegalAccessException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    } catch (InstantiationException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    }

    for (int columnIndex = 0; columnIndex < nodeColumnList.getLength(); columnIndex++) {
      Node nodeColumn = nodeColumnList.item(columnIndex);

      if (nodeColumn.getNodeType() == Node.ELEMENT_NODE) {
        Element column = (Element) nodeColumnList.item(columnIndex);

        String fieldName = column.getAttribute("name");
        // getTextContent joins the text of all descendants of the column. The string is converted
        // to the field's type by setField.
        String fieldValue = column.getTextContent();

        updateFieldValue(entityDtlsObject, fieldName, fieldValue);
      }

    }
    return entityDtlsObject;
  }

  /**
   * Updates the field of the <code>object</code> with the
   * given <code>fieldName</code> and <code>fieldValue</code>.
   *
   * @param object
   *          - an entity <code>Object</code>.
   * @param fieldName
   *          - a <code>field</code> that needs to be updated to the entity
   *          <code>Object</code>.
   * @param fieldValue
   *          - <code>value</code> for the given <code>fieldName</code>.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static void updateFieldValue(final Object object,
    final String fieldName, final Object fieldValue)
    throws AppException,
      InformationalException {
    try {
      BusinessObjectHelper businessObjectHelper = new BusinessObjectHelper();
      // getDeclaredField finds only fields declared on the object's own class, not inherited ones.
      // An unknown column name fails with AppException here, whereas parseXMLElement skips it.
      businessObjectHelper.setField(object.getClass()
        .getDeclaredField(fieldName), object, fieldValue);

    } catch (SecurityException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    } catch (IllegalAccessException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    } catch (NoSuchFieldException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    }

  }

  /**
   * Derives the Dtls class name from an entity interface class name.
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static String deriveEntityDtlsClassName(final String entityClassName) {

    // Example: "a.b.intf.Person" becomes "a.b.struct.PersonDtls". As in deriveEntityClassObject,
    // the pattern is a regular expression and every match is replaced.
    return entityClassName.replaceAll(".intf", ".struct") + "Dtls";

  }

  /**
   * Converts string to class Object.
   *
   * @param className
   *          - a string containing the class name such as
   *          "norvora.ctm.bo.Organization".
   * @return converted class Object
   * @throws AppException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static Class<?> asClassObject(final String className)
    throws AppException {

    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new AppException(INFRASTRUCTURE.ID_UNHANDLED, e);
    }

  }

  /**
   * Generates a list of {@link BusinessObjectIdentifier}s for all BOs that are
   * dependent on the passed in BO, if it exists.
   *
   * @param businessObjectIdentifier
   *          <code>BusinessObjectIdentifier</code> for a BO
   * @param readAndUpsertBOMRegistry
   *          - A registry of all Read and Upsert BOM object
   * @param existenceBOMRegistry
   *          - Registry of all Existence BOM objects
   * @param dependentBOMRegistry
   *          - Registry of all dependent BOM objects.
   * @return the identifiers of all dependent BOs.
   * @throws AppException
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.RESTRICTED)
  public static Set<BusinessObjectIdentifier> getErrorSafeDependentBusinessObjectIdentifiers(
    final BusinessObjectIdentifier businessObjectIdentifier,
    final ReadAndUpsertBOMRegistry readAndUpsertBOMRegistry,
    final ExistenceBOMRegistry existenceBOMRegistry,
    final DependentBOMRegistry dependentBOMRegistry)
    throws AppException,
      InformationalException {

    final Set<BusinessObjectIdentifier> allDependentBusinessObjectIdentifiers = new HashSet<BusinessObjectIdentifier>();

    final BusinessObjectType businessObjectType = businessObjectIdentifier.getBusinessObjectType();
    final Set<DependentBOM> dependentBOMSet = dependentBOMRegistry.getRegisteredBusinessObjectModule(businessObjectType);
    for (DependentBOM dependentBOM : dependentBOMSet) {

      // Read the BO content into an xml document
      final Set<ReadAndUpsertBOM> readAndUpsertBOMSet = readAndUpsertBOMRegistry.getRegisteredBusinessObjectModule(businessObjectType);
      // Every read-and-upsert module for the type is tried once per dependent module. A read
      // failure silently skips that pair, so one failing module does not stop the others.
      for (ReadAndUpsertBOM readAndUpsertBOM : readAndUpsertBOMSet) {
        Document boDocument = null;
        boolean operationFailed = false;
        try {
          boDocument = readAndUpsertBOM.convertBusinessObjectContentToXML(businessObjectIdentifier);
        } catch (AppException exception) {
          operationFailed = true;
        } catch (InformationalException exception) {
          operationFailed = true;
        }
        // Only continue if the BO content could be read
        if (!operationFailed) {
          // Find if the business object exists
          final ExistenceBOM existenceBOM = existenceBOMRegistry.getRegisteredBusinessObjectModule(businessObjectType).iterator().next();
          if (existenceBOM.isBusinessObjectExist(businessObjectIdentifier,
            boDocument)) {
            // Find all dependent business object identifiers
            final Set<BusinessObjectIdentifier> dependentBusinessObjectIdentifiers = dependentBOM.getDependentBusinessObjectIdentifiers(businessObjectIdentifier);
            // Add all obtained dependent business objects to dependency list
            if (dependentBusinessObjectIdentifiers != null) {
              allDependentBusinessObjectIdentifiers.addAll(dependentBusinessObjectIdentifiers);
            }
          }
        }
      }

    }
    return allDependentBusinessObjectIdentifiers;

  }

}
