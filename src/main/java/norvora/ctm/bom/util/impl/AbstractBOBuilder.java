package norvora.ctm.bom.util.impl;

import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class provides BOM service for BusinessObject. Every BusinessObject
 * should provide BusinessObject builder class which extends this class.
 * This class will help to interact and build the specified XML element with the
 * concerned business object
 * 
 */
@AccessLevel(AccessLevelType.INTERNAL)
public abstract class AbstractBOBuilder {

  /**
   * Start value and multiplier for hashCode; see the worked example there.
   */
  private static final int HASH_SEED = 23;

  /**
   * Retrieves the id of the business object
   * 
   * @return id of the business object
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public abstract Object getID();

  /**
   * Retrieves the name of the business object
   * 
   * @return name of the business object
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public abstract String getName();

  /**
   * Converts the business object to the specified XML document element
   * 
   * @param document
   *          document XML document
   * 
   * @return element XML Element
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public abstract Element toXMLElement(Document document);

  /**
   * Parses the specified XML Element and converts it to a business object
   * 
   * @param element
   *          XML Element
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public abstract void parseXMLElement(Element element);

  /**
   * Upserts the business object into the database
   * 
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public abstract void upsert() throws InformationalException;

  /**
   * Deletes the business object from the database
   * 
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public abstract void delete() throws InformationalException;

  /**
   * Checks whether the business object is exist in the underlying data store.
   * 
   * @return boolean indicating whether the business object exists in
   *         the database
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public abstract boolean isExisting();

  /**
   * Retrieves the child business objects
   * 
   * @return list of child business objects
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public List<AbstractBOBuilder> getChildBOs() {
    // By default a builder is a leaf. A fresh, empty list is returned on each call, so visitEntity
    // finds no children here.
    return new ArrayList<AbstractBOBuilder>();
  }

  /**
   * Retrieves the relative business objects
   * 
   * @return list of relative business objects
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  public List<AbstractBOBuilder> getRelativeBOs() {
    // By default there are no relatives. A fresh, empty list is returned on each call.
    return new ArrayList<AbstractBOBuilder>();
  }

  /**
   * Computes the hash code from the id of the business object, the one field equals compares
   */
  @Override
  @AccessLevel(AccessLevelType.INTERNAL)
  public int hashCode() {
    // getID() must not return null here. Example: an id hash of 1 gives 23 + 1 = 24.
    return HASH_SEED + getID().hashCode();
  }

  /**
   * @param rhs -
   *          Object
   * @return true, if both entities are the same, otherwise false.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  @Override
  public boolean equals(Object rhs) {

    if (this == rhs) {
      return true;
    }
    // Classes must match exactly, so builders of different classes with the same id are never
    // equal. This keeps them apart in the contains and removeAll calls of AbstractBOM.
    if ((rhs == null) || (rhs.getClass() != this.getClass())) {
      return false;
    }

    // typecast the object to compare the input to
    AbstractBOBuilder rhsBO = (AbstractBOBuilder) rhs;

    // Only the id is compared, as in hashCode.
    if (!this.getID().equals(rhsBO.getID())) {
      return false;
    }

    return true;
  }

}
