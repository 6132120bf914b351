// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.dataaccess;

/**
 * What one generated operation does: its result class, kind (insert, read, nsread, modify, remove,
 * readmulti, nkreadmulti, nsmulti), table and the kind's own settings. The argument classes, the
 * operation's name and the audit flag are taken but not needed: SQL comes from the arguments given.
 */
public class DatabaseMetaData {
  final Class<?> resultClass;
  final String operationKind;
  final String entityName;
  boolean optimisticLock;
  String keyField = "";
  String orderBy;
  String sqlStatement;

  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class,
      String operationKind, String entityName, String operationName, boolean auditTrail) {
    this.resultClass = resultClass;
    this.operationKind = operationKind;
    this.entityName = entityName;
  }

  /** Insert: keyField names the field that gets a fresh unique ID; empty keeps the given key. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class,
      String operationKind, String entityName, String operationName, boolean auditTrail,
      AuditMappingsHelper helper, boolean optimisticLock, String keyField, String keySet,
      boolean hasLastUpdatedField) {
    this(resultClass, arg1Class, arg2Class, operationKind, entityName, operationName, auditTrail);
    this.optimisticLock = optimisticLock;
    this.keyField = keyField;
  }

  /** Modify, or insert without key assignment. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class,
      String operationKind, String entityName, String operationName, boolean auditTrail,
      AuditMappingsHelper helper, boolean optimisticLock, boolean hasLastUpdatedField) {
    this(resultClass, arg1Class, arg2Class, operationKind, entityName, operationName, auditTrail);
    this.optimisticLock = optimisticLock;
  }

  /** Read, nsread, remove. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class,
      String operationKind, String entityName, String operationName, boolean auditTrail,
      AuditMappingsHelper helper, boolean lockFlag) {
    this(resultClass, arg1Class, arg2Class, operationKind, entityName, operationName, auditTrail);
  }

  /** Readmulti and nkreadmulti: orderBy as written in SQL, or null for any order. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class,
      String operationKind, String entityName, String operationName, boolean auditTrail,
      String orderBy, String whereClause) {
    this(resultClass, arg1Class, arg2Class, operationKind, entityName, operationName, auditTrail);
    this.orderBy = orderBy;
  }

  /** Nsmulti: the given SQL statement. */
  public DatabaseMetaData(Class<?> resultClass, Class<?> arg1Class, Class<?> arg2Class,
      String operationKind, String entityName, String operationName, boolean auditTrail,
      String sqlStatement) {
    this(resultClass, arg1Class, arg2Class, operationKind, entityName, operationName, auditTrail);
    this.sqlStatement = sqlStatement;
  }
}
