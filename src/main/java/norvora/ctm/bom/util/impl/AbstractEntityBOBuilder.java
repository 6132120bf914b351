package norvora.ctm.bom.util.impl;

import norvora.codetable.impl.RECORDSTATUSEntry;
import norvora.ctm.bom.util.message.impl.ABSTRACTENTITYBOBUILDERExceptionCreator;
import norvora.util.ctm.bom.BusinessObjectHelper;
import norvora.util.dataaccess.AuditMappingsHelper;
import norvora.util.dataaccess.DataAccess;
import norvora.util.dataaccess.DataAccessFactory;
import norvora.util.dataaccess.DatabaseMetaData;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.exception.UnimplementedException;
import norvora.util.persistence.EntityAdapter;
import norvora.util.resources.Configuration;
import norvora.util.resources.Trace;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.CodeTableEntry;
import norvora.util.type.Implementable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Provides the default implementation for persisting BOs in the database and
 * linking the database operations (with the exception of selects) to other,
 * lifecycle operations performed on BOs.
 * <p>
 * You should extend this BOBuilder if a BOBuilder must be associated with a
 * single database entity.
 * <p>
 * You must implement the ID as well as providing the Entity objects that this builder handles.
 *
 * @norvora_export_api
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Implementable
public abstract class AbstractEntityBOBuilder<ID, DTLS_STRUCT> extends
  AbstractBOBuilder {

  /**
   * The key that uniquely identifies the BO instance on the data store.
   */
  private ID id;

  /** Entity structure that is used to persist the BO instance. */
  private DTLS_STRUCT dtls;

  /**
   * {@inheritDoc}
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public ID getID() {

    return id;
  }

  /**
   * Retrieves the name of the entity associated with this BO.
   *
   * @return The name of this BO.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected String getEntityName() {
    return this.getName();
  }

  /**
   * Sets the ID of this BO builder.
   *
   * @param key
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public void setID(ID key) {
    this.id = key;
  }

  /**
   * Retrieves the DTLS_STRUCT object contained in the BO builder.
   *
   * @return The DTLS_STRUCT object contained in the BO builder.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected DTLS_STRUCT getDtls() {

    // The details are read once without a lock and then cached. modifyDtls and insertDtls write
    // this cached object, so changes made through it, such as a new record status, are what reach
    // the data store.
    if (dtls == null) {
      dtls = getEntityAdapter().read(getID(), false);
    }

    return dtls;

  }

  /**
   * Retrieves an entity adapter associated with this BO.
   *
   * @return An EntityAdapter instance associated with Entity DTLS_STRUCT.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public abstract EntityAdapter<ID, DTLS_STRUCT> getEntityAdapter();

  /**
   * {@inheritDoc}
   * <p>
   * Executes the following steps to export the BO data.
   * <ol>
   * <li>Trace a message indicating that the system has started to create the entity
   *     XML element</li>
   * <li>Constructs the XML element based on the entity details</li>
   * <li>Returns the XML element</li>
   * </ol>
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public Element toXMLElement(final Document document) {

    // With verbose tracing on, getID().toString() runs first, so the ID must be set before export
    // or this throws NullPointerException.
    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info(ABSTRACTENTITYBOBUILDERExceptionCreator.INFO_CREATING_ENTITY_XML_ELEMENT(this.getName(),
        this.getID().toString()).getMessage());
    }

    BusinessObjectHelper businessObjectHelper = new BusinessObjectHelper();
    ArrayList<DTLS_STRUCT> entityDtlsObjList = new ArrayList<DTLS_STRUCT>();
    entityDtlsObjList.add(getDtls());
    // toXMLElement declares no checked exceptions, so helper failures are rethrown wrapped in the
    // unchecked AppRuntimeException.
    try {
      return businessObjectHelper.constructEntityXML(
        entityDtlsObjList, this.getName(), getClass().getName(), document);
    } catch (AppException e) {
      throw new AppRuntimeException(e);
    } catch (InformationalException e) {
      throw new AppRuntimeException(e);
    }
  }

  /**
   * Executes the following steps to import the BO data from the XML element
   *
   * <ol>
   * <li>Create a new entity details object from the entity adapter.</li>
   * <li>For each column of the row, look up the details field with the
   *     column's name and skip the column if there is no such field.</li>
   * <li>Use the helper class to set the value of each field. </li>
   * <li>Store the details object and set the ID from the key of the details.</li>
   * </ol>
   *
   * @param element Element object that is the source document for this BO.
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public void parseXMLElement(final Element element) {

    BusinessObjectHelper businessObjectHelper = new BusinessObjectHelper();

    DTLS_STRUCT dtlsObj = getEntityAdapter().newDetails();
    Class<DTLS_STRUCT> dtlsClass = getEntityAdapter().getDtlsClass();

    Element row = DomUtils.getChildByName(element, "Row");
    List<Element> columns = DomUtils.getChildrenByName(row, "Column");

    for (Element column : columns) {

      Field field;

      try {

        // getField finds only public fields, inherited ones included. Column names must match
        // field names exactly; unmatched columns are skipped, not reported.
        field = dtlsClass.getField(column.getAttribute("name"));

      } catch (SecurityException e) {

        throw new AppRuntimeException(e);

      } catch (NoSuchFieldException e) {

        // skip adding it if it is not a field.
        continue;
      }

      try {

        businessObjectHelper.setField(field, dtlsObj,
          DomUtils.getTextValue(column));

      } catch (AppException e) {

        throw new AppRuntimeException(e);

      } catch (IllegalAccessException e) {

        throw new AppRuntimeException(e);

      }

    }

    // Filling the cache here makes later getDtls calls return the parsed values instead of reading
    // the store. Taking the ID from the parsed key makes later reads, removes and traces address
    // the same record.
    this.dtls = dtlsObj;
    this.setID(getEntityAdapter().getKey(dtlsObj));
  }

  /**
   * {@inheritDoc}
   * <p>
   * Updates this BO and if it is not present, then inserts it.
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public void upsert()
    throws InformationalException {

    if (Trace.atLeast(Trace.kTraceOn)) {
      Trace.kTopLevelLogger.info(ABSTRACTENTITYBOBUILDERExceptionCreator.INFO_UPSERTING_ENTITY(this.getName(),
        this.getID().toString()).getMessage());
    }

    try {

      // Only a RecordNotFoundException from the update leads to an insert. Any other failure
      // propagates and nothing is inserted.
      modifyDtls();

    } catch (RecordNotFoundException e) {

      insertDtls();

    }

  }

  /**
   * Updates the record related to this BO in the data store.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected void modifyDtls() {

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info(ABSTRACTENTITYBOBUILDERExceptionCreator.INFO_UPDATING_ENTITY(this.getName(),
        this.getID().toString()).getMessage());
    }

    if (isOptimisticLockingEnabled()) {

      // Read this entity using a lock and use the locked version no for the
      // update.

      final int versionNo = getEntityAdapter().getVersionNo(
        getEntityAdapter().read(getID(), true));

      // The cached details are written with the version number from the fresh locked read, not the
      // one held in the cache.
      getEntityAdapter().modifyWithOptimisticLock(getDtls(), versionNo);

    } else {

      getEntityAdapter().modifyNoLock(getDtls());
    }
  }

  /**
   * Inserts a record into the data store that represents this BO.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected void insertDtls() {

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info(ABSTRACTENTITYBOBUILDERExceptionCreator.INFO_INSERTING_ENTITY(this.getName(),
        this.getID().toString()).getMessage());
    }

    final DatabaseMetaData metaData = new DatabaseMetaData(
      DataAccess.kNoResultClass, // result
      getEntityAdapter().getDtlsClass(), // input
      DataAccess.kNoArg2Class,
      "insert",
      getEntityName(),
      getInsertMethodName(),
      isInsertAuditingEnabled(),
      (AuditMappingsHelper) (hasAuditMappings() ? getHelperInstance() : null), isOptimisticLockingEnabled(),
      "",
      "",
      hasLastUpdatedField());

    final DataAccess insertDataAccess = DataAccessFactory.newInstance(metaData);

    try {

      // No result class is configured, so null is passed for the result.
      insertDataAccess.execute(null, getDtls());

    } catch (AppException e) {

      throw new AppRuntimeException(e);

    } catch (InformationalException e) {

      throw new AppRuntimeException(e);
    }

  }

  @AccessLevel(AccessLevelType.INTERNAL)
  private Object getHelperInstance() {

    Object auditClass = null;
    AuditMappingsHelper auditMappingsHelper = null;

    try {
      // The factory is looked up by name at run time. Any failure stops the insert that asked for
      // the helper.
      auditClass = Class
        .forName("norvora.fact.AuditMappingsFactory");
      Class[] types = {};
      Method getHelperInstanceMethod = ((Class<?>) auditClass).getMethod(
        "getHelperInstance", types);
      auditMappingsHelper = (AuditMappingsHelper) getHelperInstanceMethod
        .invoke(auditClass);
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }

    return auditMappingsHelper;
  }

  /**
   * Method specified the sql method name to be called for inserting.<br/>
   * By default this is insert. To be overriden when insert is set to specific method.
   *
   * @return Specified sql method name
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  protected String getInsertMethodName() {
    return "insert";
  }

  /**
   * Indicates whether  the inserted DTLS class contains the lastUpdated field.
   *
   * @return whether the inserted DTLS class contains the lastUpdated field
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  protected boolean hasLastUpdatedField() {
    return false;
  }

  /**
   * Indicates whether the insert method stipulates the use of audit tables.
   *
   * @return whether audit mappings are enabled for the insert method
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected boolean hasAuditMappings() {
    return false;
  }

  /**
   * Specifies whether auditing is required for create operations.
   *
   * @return <code>true</code> if auditing is required, else <code>false</code>
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  private boolean isInsertAuditingEnabled() {
    final String dtlsClassName = getEntityAdapter().getDtlsClass().getName();

    final StringBuffer property = new StringBuffer();
    // The property name is the details class package up to "struct", then entity name, a dot and
    // the insert method name. For example, "a.b.struct.PersonDtls", "Person" and "insert" give
    // "a.b.Person.insert". The class name must contain "struct", or substring throws. An unset
    // property means no auditing.
    property.append(dtlsClassName.substring(0, dtlsClassName.indexOf("struct")))
      .append(getEntityName())
      .append(".")
      .append(getInsertMethodName());

    return Configuration.getBooleanProperty(
      property.toString(), false);
  }

  /**
   * Indicates whether the modify method used for the update stipulates the use
   * of optimistic locking.
   *
   * @return whether optimistic locking is enabled for the modify method
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  private boolean isOptimisticLockingEnabled() {

    // Locking support is found by probing. getVersionNo throws UnimplementedException when the
    // entity has no version number. The probe calls getDtls, so it can trigger the first read.
    try {
      // throws if the entity has no version number
      getEntityAdapter().getVersionNo(getDtls());
      return true;
    } catch (UnimplementedException uime) {}

    return false;
  }

  /**
   * {@inheritDoc}
   * <p>Logically deletes a BO. If there is a record status field associated with this
   * BO, then its status is modified to cancelled. Otherwise, the physical record
   * associated with the BO is removed from the data store.</p>
   *
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public void delete()
    throws InformationalException {

    if (Trace.atLeast(Trace.kTraceOn)) {
      Trace.kTopLevelLogger.info(ABSTRACTENTITYBOBUILDERExceptionCreator.INFO_DELETING_ENTITY(this.getName(),
        this.getID().toString()).getMessage());
    }

    // A public recordStatus field on the details class selects a logical delete: the status is set
    // and written by an update. Without that field, the record is physically removed.
    if (getRecordStatusField() != null) {

      // The status must be set before modifyDtls, because modifyDtls writes the cached details
      // object.
      setRecordStatus(getCancelledRecordStatus());
      modifyDtls();

    } else {

      removeDtls();

    }

  }

  /**
   * Tries to remove the record associated with this BO. An informational trace is
   * logged if this operation is not defined on the BO's entity adapter.
   *
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected void removeDtls() {

    if (Trace.atLeast(Trace.kTraceVerbose)) {
      Trace.kTopLevelLogger.info(ABSTRACTENTITYBOBUILDERExceptionCreator.INFO_REMOVING_ENTITY(this.getName(),
        this.getID().toString()).getMessage());
    }

    try {

      // Entities whose adapter has no remove operation throw UnimplementedException. That is only
      // traced, so delete returns normally and the record stays.
      getEntityAdapter().remove(getID());

    } catch (UnimplementedException exp) {

      if (Trace.atLeast(Trace.kTraceVerbose)) {
        Trace.kTopLevelLogger.info(ABSTRACTENTITYBOBUILDERExceptionCreator.INFO_NO_ENTITY_REMOVE_OPERATION(this.getName(),
          this.getID().toString()).getMessage());
      }

    }

  }

  /**
   * Retrieves the cancelled record status that is associated with this BO.
   * Subclasses with a different cancelled record status than the default
   * implementation must override this method.
   *
   * @return The cancelled record status code.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected CodeTableEntry getCancelledRecordStatus() {
    return RECORDSTATUSEntry.CANCELLED;
  }

  /**
   * Provides the DTLS_STRUCT field that represents the record status
   * associated with this BO.
   *
   * @return The field associated with the record status.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  protected Field getRecordStatusField() {

    try {
      // The lookup uses the runtime class of the details, so calling this may trigger the first
      // read.
      return getDtls().getClass().getField("recordStatus");
    } catch (NoSuchFieldException nfe) {
      return null;
    }

  }

  /**
   * Sets the record status that is associated with this BO.
   *
   * @param entry The value that is used for the record status.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  private void setRecordStatus(CodeTableEntry entry) {

    final Field recordStatusField = getRecordStatusField();

    try {

      recordStatusField.set(getDtls(), entry.getCode());

    } catch (Throwable exp) {

      throw new AppRuntimeException(exp);
    }

  }

  /**
   * {@inheritDoc}
   * <p>
   * If there is a record status field for the BO, it is checked to determine if the
   * BO record status is cancelled.</p>
   */
  @Override
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public boolean isExisting() {

    try {

      // This read only proves the record exists. The status test below reads getDtls, which may
      // return details cached earlier or set by parseXMLElement.
      getEntityAdapter().read(getID(), false);

    } catch (RecordNotFoundException rex) {

      return false;
    }

    final Field recordStatusField = getRecordStatusField();

    if (recordStatusField != null) {

      try {

        final String recordStatus = (String) recordStatusField.get(getDtls());

        // A present record counts as existing unless its status equals the cancelled code. A null
        // status throws inside the try and surfaces as AppRuntimeException.
        return (recordStatus.equals(getCancelledRecordStatus().getCode())) ? false
          : true;

      } catch (Throwable exp) {

        throw new AppRuntimeException(exp);

      }

    }

    return true;
  }

  /**
   * Retrieves the code table associations of this BO.
   *
   * @return An empty map by default.
   */
  @AccessLevel(AccessLevelType.EXTERNAL)
  @Implementable
  public Map<String, String> getCodeTableAssociations() {

    return new HashMap<String, String>();
  }
}
