package norvora.ctm.bom.util.impl;

import norvora.util.ctm.bom.DeleteBOM;
import norvora.util.ctm.bom.DependentBOM;
import norvora.util.ctm.bom.ExistenceBOM;
import norvora.util.ctm.bom.InformationalBOM;
import norvora.util.ctm.bom.PreCommitActionBOM;
import norvora.util.ctm.bom.ReadAndUpsertBOM;
import norvora.util.ctm.bom.SecurityBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformation;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactory;
import norvora.util.ctm.bom.businessobjectinformation.BusinessObjectInformationFactoryImpl;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Implementable;
import norvora.util.type.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class used to map a related entities as one business object.
 * 
 */

@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public abstract class AbstractBOM implements ReadAndUpsertBOM, DeleteBOM, SecurityBOM,
  InformationalBOM, DependentBOM, ExistenceBOM, PreCommitActionBOM {


  /**
   * Method to map a business object identifier into its initial builder.
   * 
   * @param boIdentifier
   *          - Unique business object identifier
   * 
   * @return AbstractBOBuilder - base model class
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected abstract AbstractBOBuilder getInitialBO(
    BusinessObjectIdentifier boIdentifier);

  /**
   * Method to convert the BOBuilder objects into a XML Document
   * 
   * @param boIdentifier
   *          - Unique business object identifier
   * @return Document
   * @throws AppException
   * @throws InformationalException
   */

  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public Document convertBusinessObjectContentToXML(
    BusinessObjectIdentifier boIdentifier) throws AppException, InformationalException {
    // Create the document
    Document document = DomUtils.createNewDocument();
    // upsert reads back this layout: a BusinessObject root holding a BusinessObjectHeader, then a
    // BusinessObjectBody with one child element per builder.
    Element boElement = document.createElement("BusinessObject");

    // Construct the header
    Element boHeaderElement =
      document.createElement("BusinessObjectHeader");

    Element boIdentifierHeaderElement =
      document.createElement("BusinessObjectIdentifierHeader");
    Element boKeyElement =
      document.createElement("BusinessObjectKey");
    // Key and type are written via toString, so both must be non-null. A null key or type throws
    // NullPointerException before anything is appended.
    boKeyElement.appendChild(
      document.createTextNode(boIdentifier.getBusinessObjectKey().toString()));

    Element boTypeElement =
      document.createElement("BusinessObjectType");
    boTypeElement.appendChild(document
      .createTextNode(boIdentifier.getBusinessObjectType().toString()));

    boIdentifierHeaderElement.appendChild(boKeyElement);
    boIdentifierHeaderElement.appendChild(boTypeElement);

    // Both hooks receive this document because DOM nodes can only be appended to the document that
    // created them. An override must build its element from the given document.
    Element boDependencyHeader = getBusinessObjectDependencyHeaderElement(boIdentifier, document);
    Element boAuditHeader = getBusinessObjectAuditHeaderElement(boIdentifier, document);

    // Appending header Child elements
    boHeaderElement.appendChild(boIdentifierHeaderElement);
    // Header children keep this order: identifier, dependency, audit.
    boHeaderElement.appendChild(boDependencyHeader);
    boHeaderElement.appendChild(boAuditHeader);
    boElement.appendChild(boHeaderElement);

    // Build the xml document for the entities from root
    Element boBodyElement =
      document.createElement("BusinessObjectBody");

    // Builders are appended to the body in visit order: relatives before their base, the base
    // before its children, and each builder only once.
    List<AbstractBOBuilder> businessObjects = new ArrayList<AbstractBOBuilder>();

    // Parse and convert each entity into XML using the entity model class
    visitEntity(businessObjects, getInitialBO(boIdentifier));

    for (AbstractBOBuilder entityBOM : businessObjects) {
      boBodyElement.appendChild(entityBOM.toXMLElement(document));
    }
    boElement.appendChild(boBodyElement);
    // The root is attached last, giving the document its single document element.
    document.appendChild(boElement);

    return document;
  }

  /**
   * This method gets the dependency header element for the business object.
   * This method returns an empty element by default - that is to say, it will
   * have no child elements.
   *
   * @param boIdentifier
   *        Unique business object identifier, which serves as the identifier
   *        for the relevant business object data. This value can be used to
   *        determine the exact business object data to interact with.
   * @param document
   *        The destination document where the dependency header will be
   *        appended.
   *
   * @return The XML dependency header with the enclosed elements.
   *
   * @throws AppException
   *
   * @throws InformationalException
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected Element getBusinessObjectDependencyHeaderElement(
    BusinessObjectIdentifier boIdentifier, Document document)
      throws AppException, InformationalException {

    // Returned empty and detached; the caller attaches it to the header.
    return document.createElement("BusinessObjectDependencyHeader");
  }

  /**
   * This method gets the audit header element for the business object. This
   * method returns an empty element by default - that is to say, it will
   * have no child elements. <br /><br />
   *
   * To export audit information, the BOM implementer should override this
   * method to insert audit information as necessary.
   *
   * @param boIdentifier
   *        Unique business object identifier, which serves as the identifier
   *        for the relevant business object data. This value can be used to
   *        determine the exact business object data to interact with.
   * @param document
   *        The destination document where the audit header will be
   *        appended.
   *
   * @return The XML audit header with the enclosed elements.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected Element getBusinessObjectAuditHeaderElement(
    BusinessObjectIdentifier boIdentifier, Document document) {
    // Same contract as the dependency header: built from the given document, empty, and attached
    // by the caller.
    return document.createElement("BusinessObjectAuditHeader");
  }

  /**
   * Method to parse through the XML children (that is, entities) and
   * upsert the base Model Objects. Stored business objects that are not
   * present in the document are deleted.
   * 
   * @param boIdentifier
   *          - Unique business object identifier
   * @param document
   *          - Document
   * @throws InformationalException
   * @throws AppException
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public void upsert(BusinessObjectIdentifier boIdentifier, Document document)
    throws AppException, InformationalException {
    // Expects the layout produced by convertBusinessObjectContentToXML, where the root's
    // BusinessObjectBody child holds one element per builder.
    Element boElement = document.getDocumentElement();
    Element boBodyElement = DomUtils.getChildByName(boElement,
      "BusinessObjectBody");
    List<Element> boList = DomUtils.getChildren(boBodyElement);

    List<AbstractBOBuilder> processedBOs = new ArrayList<AbstractBOBuilder>();
    // Parse the XML document and convert to Java
    for (Element businessObject : boList) {
      // Retrieve the corresponding builder
      String classname = businessObject.getAttribute("classname");
      // DOM getAttribute returns an empty string for a missing attribute, so body elements without
      // a classname are skipped. They are not added to processedBOs, so any stored counterpart
      // found by the traversal below is deleted.
      if (!StringHelper.isEmpty(classname)) {
        // get the class associated with the classname
        Class<?> boClassObj = null;
        try {
          // With initialize set to false, static initialisation waits until the instance is
          // created. asSubclass throws ClassCastException if the named class does not extend
          // AbstractBOBuilder.
          boClassObj = Class.forName(classname, false,
            AbstractBOM.class.getClassLoader()).asSubclass(
              AbstractBOBuilder.class);
        }
        catch (ClassNotFoundException e) {
          // An unknown class name aborts the whole upsert with an unchecked exception. Builders
          // already upserted earlier in this loop are not undone here.
          throw new AppRuntimeException(e);
        }
        // Built through the Guice injector, so the builder gets its injected dependencies. Each
        // element yields a new instance.
        AbstractBOBuilder instance = (AbstractBOBuilder)GuiceWrapper.getInjector().getInstance(boClassObj);
        // Each element is parsed and upserted at once, in document order. A document written by
        // convertBusinessObjectContentToXML therefore stores relatives and parents before the
        // builders listed after them.
        instance.parseXMLElement(businessObject);
        instance.upsert();
        processedBOs.add(instance);
      }
    }

    // Collected after the upserts, so this reflects stored state including the rows just written.
    // The removeAll below uses AbstractBOBuilder.equals, so a stored builder survives only if the
    // document held one of the same class and id.
    List<AbstractBOBuilder> businessObjects = new ArrayList<AbstractBOBuilder>();
    // Collect the currently stored business objects
    visitEntity(businessObjects, getInitialBO(boIdentifier));

    // Deleting the BO which are not associated with Document
    businessObjects.removeAll(processedBOs);

    // Reversing the visit order deletes children before their base, and the base before its
    // relatives. Example: a visit order of [R, B, C] is deleted as C, B, R.
    Collections.reverse(businessObjects);
    for (AbstractBOBuilder baseBO : businessObjects) {
      baseBO.delete();
    }
  }

  /**
   * Method to visit through the parent and child entities
   * 
   * @param businessObjects
   *          - List to which the BusinessObjects (AbstractBOBuilder) are added
   * @param baseBO
   *          - base BO (AbstractBOBuilder)
   */

  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  void visitEntity(List<AbstractBOBuilder> businessObjects,
    AbstractBOBuilder baseBO) {

    // Precondition: relative and child links must not form a cycle. The duplicate check below runs
    // only after relatives are visited and does not stop recursion into children, so a cycle
    // recurses without end.
    List<AbstractBOBuilder> relativeBOs = baseBO.getRelativeBOs();
    for (AbstractBOBuilder abstractBaseBO : relativeBOs) {
      visitEntity(businessObjects, abstractBaseBO);
    }

    // Add the base BO from top to bottom (i.e) from relative to child elements
    if (businessObjects.contains(baseBO) == false) {
      // contains uses equals (class and id), so a builder reached by several paths is listed once,
      // at its first position. The scan is linear, so collecting n builders costs about n squared
      // comparisons.
      businessObjects.add(baseBO);
    }

    List<AbstractBOBuilder> childBOs = baseBO.getChildBOs();
    for (AbstractBOBuilder abstractBaseBO : childBOs) {
      visitEntity(businessObjects, abstractBaseBO);
    }
  }

  /**
   * Method to delete all the base Model Objects of the business object,
   * children first.
   * 
   * @param boIdentifier
   *          - Unique business object identifier
   * @param boDocument
   *          - Document
   * @throws AppException
   * @throws InformationalException
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public void delete(BusinessObjectIdentifier boIdentifier, Document boDocument)
    throws AppException, InformationalException {

    List<AbstractBOBuilder> businessObjects = new ArrayList<AbstractBOBuilder>();
    visitEntity(businessObjects, getInitialBO(boIdentifier));

    // Same reversal as in upsert, so children are deleted first. With no relatives or children,
    // only the initial builder is deleted.
    Collections.reverse(businessObjects);

    for (AbstractBOBuilder baseBO : businessObjects) {
      baseBO.delete();
    }
  }

  /**
   * Retrieves the read security identifiers of the business object. By default,
   * no security identifiers are necessary, and therefore all instances of data
   * will be readable.<br />
   * <br />
   * In order to configure the read security identifiers, the BOM implementer
   * should override this method.
   * 
   * @return read security identifiers of the business object
   * 
   * @throws AppException
   *           thrown if there is any error. Information necessary to fix the
   *           error will be returned in the exception object
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   * 
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public Set<String> getReadSecurityIdentifier() throws AppException,
    InformationalException {
    // Empty by default, with a fresh set on each call.
    return new HashSet<String>();
  }

  /**
   * Retrieves the write security identifiers of the business object. By default,
   * no security identifiers are necessary, and therefore all instances of data
   * will be writeable.<br />
   * <br />
   * In order to configure the write security identifiers, the BOM implementer
   * should override this method.
   * 
   * @return write security identifiers of the business object
   * 
   * @throws AppException
   *           thrown if there is any error. Information necessary to fix the
   *           error will be returned in the exception object
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public Set<String> getWriteSecurityIdentifier() throws AppException,
    InformationalException {
    return new HashSet<String>();
  }

  /**
   * Creates instance of business object information
   * 
   * @param id
   *          id of the business object
   * @param name
   *          name of the business object
   * @param type
   *          type of the business object
   * @return instance of business object information
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected BusinessObjectInformation createBusinessObjectInformation(
    Object id, String name, String type) {

    BusinessObjectIdentifierFactory boIdentifierFactory =
      BusinessObjectIdentifierFactoryImpl.get();
    BusinessObjectInformationFactory businessObjectInformationFactory =
      BusinessObjectInformationFactoryImpl.get();

    // id must be non-null, since its toString becomes the business object key. The factory takes
    // arguments in the order (type, key).
    BusinessObjectIdentifier businessObjectIdentifier = boIdentifierFactory
      .createBusinessObjectIdentifier(type, id.toString());
    return businessObjectInformationFactory.createBusinessObjectInformation(name,
      businessObjectIdentifier);
  }

  /**
   * Retrieves the dependent business object. By default, this method returns an
   * empty set of business object identifiers.
   * 
   * @param boIdentifier
   *          - Unique Business Object Identifier which serves as the
   *          identifier to the relevant business object data. Hence, this
   *          identifier can be used to determine the exact business object
   *          data to interact with.
   * 
   * @return Set of business object identifiers
   * 
   * @throws AppException
   *           thrown if there is any error. Information necessary to fix the
   *           error will be returned in the exception object
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   * 
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public Set<BusinessObjectIdentifier> getDependentBusinessObjectIdentifiers(
    BusinessObjectIdentifier boIdentifier) throws AppException,
    InformationalException {
    return new HashSet<BusinessObjectIdentifier>();
  }
  
  /**
   * Adds a dependency to the input dependentBOIdentifiers collection for the
   * provided code table name.<br /><br />
   * 
   * This method should be called from an overridden implementation of the
   * {@link DependentBOM#getDependentBusinessObjectIdentifiers} method.
   * 
   * @param dependentBOIdentifiers
   *        The collection of dependencies to be updated. 
   * @param codeTableName
   *        The code table name e.g. PhoneType.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  protected void addCodeTableBusinessTypeDependency(
    Set<BusinessObjectIdentifier> dependentBOIdentifiers,
    String codeTableName) {
    // Builds an identifier with type "Codetable" and the code table name as key, then adds it to
    // the caller's set, which must be modifiable.
    dependentBOIdentifiers.add(
      BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(
        "Codetable", codeTableName));
  }

  /**
   * Checks whether the business object exists in the underlying data store.
   * 
   * @param boIdentifier
   *          - Unique Business Object Identifier which serves as the identifier
   *          to the relevant business object data. Hence, this identifier can
   *          be used to determine the exact business object data to interact
   *          with.
   * @param boDocument
   *          The business object representation in XML format. This value can
   *          be used to access the business object data.
   * 
   * @return boolean indicating whether the business object exists in the
   *         database
   * 
   * @throws AppException
   *           thrown if there is any error. Information necessary to fix the
   *           error will be returned in the exception object
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   * 
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public boolean isBusinessObjectExist(BusinessObjectIdentifier boIdentifier,
    Document boDocument) throws AppException, InformationalException {

    // Existence is decided by the initial builder alone; its children and relatives are not
    // consulted.
    return getInitialBO(boIdentifier).isExisting();
  }

  /**
   * Performs the pre-commit handling of objects that are being committed.
   * Code table items and dependent BO identifiers are validated when
   * {@link AbstractBOM#shouldValidateCodeTableItems} or
   * {@link AbstractBOM#shouldValidateDependentBOIdentifiers} return true,
   * which they do not by default. <br />
   * <br />
   * In order to execute application-defined, custom actions, a BOM
   * implementor should override the {@link AbstractBOM#doPreCommit}
   * method.
   * 
   * @param boIdentifier
   *          Unique Business Object Identifier which serves as the identifier
   *          to the relevant business object data. Hence, this identifier can
   *          be used to determine the exact business object data to interact
   *          with.
   * @param action
   *          The business object action. This can be an arbitrary value that
   *          can be used to differentiate the type of action being performed.
   * @param boDocument
   *          The business object representation in XML format. This value can
   *          be used to access the business object data.
   * 
   * @throws AppException
   *           thrown if there is any error. Information necessary to fix the
   *           error will be returned in the exception object
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public final void preCommit(BusinessObjectIdentifier boIdentifier,
    String action, Document boDocument)
      throws AppException, InformationalException {

    // Determine whether the code table items are to be validated.
    boolean validateCodeTableItems =
      shouldValidateCodeTableItems(boIdentifier, boDocument);

    // Determine whether the dependent BO identifiers are to be validated.
    boolean validateDependentBOIdentifiers =
      shouldValidateDependentBOIdentifiers(boIdentifier, boDocument);

    // Both flags are read before any validation. The validator is created only when at least one
    // flag is true, and each check is enabled independently.
    if (validateCodeTableItems || validateDependentBOIdentifiers) {

      BOMValidator bomValidator = new BOMValidator(this, boIdentifier,
        boDocument);
      bomValidator.setValidateCodeTableItems(validateCodeTableItems);
      bomValidator.setValidateDependentBOIdentifiers(
        validateDependentBOIdentifiers);
      // If performValidation throws, doPreCommit below is not reached. preCommit is final, so
      // custom work belongs in doPreCommit, which always runs after validation.
      bomValidator.performValidation();

    }

    // For custom pre-commit actions over and above validation
    this.doPreCommit(boIdentifier, action, boDocument);

  }

  /**
   * Performs custom actions over and above the action for validating code table
   * items and dependent BO identifiers of objects that are being committed.
   * 
   * By default, this method does nothing, and performs no action on the
   * business objects being committed. <br />
   * <br />
   * In order to execute application-defined, custom actions, a BOM
   * implementor should override this method.
   * 
   * @param boIdentifier
   *          Unique Business Object Identifier which serves as the identifier
   *          to the relevant business object data. Hence, this identifier can
   *          be used to determine the exact business object data to interact
   *          with.
   * @param action
   *          The business object action. This can be an arbitrary value that
   *          can be used to differentiate the type of action being performed.
   * @param boDocument
   *          The business object representation in XML format. This value can
   *          be used to access the business object data.
   * 
   * @throws AppException
   *           thrown if there is any error. Information necessary to fix the
   *           error will be returned in the exception object
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected void doPreCommit(BusinessObjectIdentifier boIdentifier,
    String action, Document boDocument)
      throws AppException, InformationalException {
    // set as no op by default
  }

  /**
   * Whether this BOM should validate code table items in all code table
   * elements during pre-commit. By default, This method returns false. <br />
   * <br />
   * In order to validate BOM specific code table items, override
   * {@link AbstractBOM#doPreCommit} method.
   * 
   * @param boIdentifier
   *          Unique Business Object Identifier which serves as the identifier
   *          to the relevant business object data. Hence, this identifier can
   *          be used to determine the exact business object data to interact
   *          with.
   * @param boDocument
   *          The business object representation in XML format. This value can
   *          be used to access the business object data.
   * 
   * @return the validation state
   * 
   * @throws AppException
   *           thrown if there is any error. Information necessary to fix the
   *           error will be returned in the exception object
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected boolean shouldValidateCodeTableItems(
    BusinessObjectIdentifier boIdentifier, Document boDocument)
      throws AppException, InformationalException {
    // Returning true here makes preCommit run code table item validation.
    return false;
  }

  /**
   * Whether this BOM should validate dependent BO identifiers the business
   * object directly or transitively depends upon during pre-commit. By default,
   * This method returns false. <br />
   * <br />
   * To validate BOM specific code table items, override
   * {@link AbstractBOM#doPreCommit} method.
   * 
   * @param boIdentifier
   *          Unique Business Object Identifier which serves as the identifier
   *          to the relevant business object data. Hence, this identifier can
   *          be used to determine the exact business object data to interact
   *          with.
   * @param boDocument
   *          The business object representation in XML format. This value can
   *          be used to access the business object data.
   * 
   * @return the validation state
   * 
   * @throws AppException
   *           thrown if there is any error. Information necessary to fix the
   *           error will be returned in the exception object
   * @throws InformationalException
   *           thrown if there is any error. All the informationals will be
   *           captured and errors will displayed as a result
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected boolean shouldValidateDependentBOIdentifiers(
    BusinessObjectIdentifier boIdentifier, Document boDocument)
      throws AppException, InformationalException {
    // Returning true here makes preCommit run dependent identifier validation.
    return false;
  }
}
