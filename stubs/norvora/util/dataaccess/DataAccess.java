// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.dataaccess;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import norvora.util.exception.AppException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.MultipleRecordException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.message.INFRASTRUCTURE;
import norvora.util.transaction.Transaction;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;

/**
 * Runs one generated operation against the database. The SQL is built from the metadata: the
 * table is the entity name, columns are the struct's public field names, a key struct's fields
 * are WHERE equalities, and every value travels as a parameter. Outside a transaction each call
 * runs in one of its own.
 */
public class DataAccess {
  public static final Class<?> kNoResultClass = Void.class;
  public static final Class<?> kNoArg1Class = Void.class;
  public static final Class<?> kNoArg2Class = Void.class;
  public static final String kNoOrderClause = null;
  public static final String kNoWhereClause = null;
  private static final Pattern kIntoClause = Pattern.compile("\\s+INTO\\s+(:\\w+(\\s*,\\s*:\\w+)*)");
  private static final Pattern kHostVariable = Pattern.compile(":(\\w+)");
  private final DatabaseMetaData md;

  DataAccess(DatabaseMetaData md) {
    this.md = md;
  }

  /** Insert (arg1 = details) or remove (arg1 = key). */
  public Object execute(NotFoundIndicator nf, Object arg1)
      throws AppException, InformationalException {
    return inTransaction(() -> {
      if ("insert".equals(md.operationKind)) {
        insert(arg1);
      } else {
        update("DELETE FROM " + md.entityName + where(arg1), values(arg1));
      }
      return null;
    });
  }

  /** Read or nsread: one row, or null with the indicator set; no indicator means not found throws. */
  public Object execute(NotFoundIndicator nf, Object key, boolean fetchForUpdate)
      throws AppException, InformationalException {
    return inTransaction(() -> {
      List<Object> rows = new ArrayList<>();
      query("SELECT * FROM " + md.entityName + where(key) + (fetchForUpdate ? " FOR UPDATE" : ""),
          values(key), md.resultClass, null, rows::add);
      if (rows.size() > 1) {
        throw new MultipleRecordException();
      }
      if (nf != null) {
        nf.setNotFound(rows.isEmpty());
      }
      if (rows.isEmpty()) {
        if (nf == null) {
          throw new RecordNotFoundException();
        }
        return null;
      }
      return rows.get(0);
    });
  }

  /** Modify the row chosen by key with every field of details, checking its version if locked. */
  public Object execute(NotFoundIndicator nf, Object key, Object details)
      throws AppException, InformationalException {
    return inTransaction(() -> {
      List<Field> fields = fields(details.getClass());
      if (md.optimisticLock) {
        Field version = details.getClass().getField("versionNo");
        List<Object> stored = new ArrayList<>();
        query("SELECT versionNo FROM " + md.entityName + where(key) + " FOR UPDATE", values(key),
            null, null, stored::add);
        if (stored.isEmpty()) {
          throw new RecordNotFoundException();
        }
        if (((Number) stored.get(0)).intValue() != version.getInt(details)) {
          throw new AppException(INFRASTRUCTURE.ID_RECORD_CHANGED);
        }
        version.setInt(details, version.getInt(details) + 1);
      }
      StringBuilder sql = new StringBuilder("UPDATE " + md.entityName + " SET ");
      for (int i = 0; i < fields.size(); i++) {
        sql.append(i > 0 ? ", " : "").append(fields.get(i).getName()).append(" = ?");
      }
      List<Object> params = values(details);
      params.addAll(values(key));
      update(sql + where(key), params);
      return null;
    });
  }

  /** Readmulti, nkreadmulti (key null) and nsmulti: each row goes to rmop until it says stop. */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public Object execute(NotFoundIndicator nf, Object key, ReadmultiOperation rmop,
      boolean fetchForUpdate) throws AppException, InformationalException {
    return inTransaction(() -> {
      if ("nsmulti".equals(md.operationKind)) {
        Matcher into = kIntoClause.matcher(md.sqlStatement);
        into.find();
        List<String> resultFields = new ArrayList<>();
        Matcher names = kHostVariable.matcher(into.group(1));
        while (names.find()) {
          resultFields.add(names.group(1));
        }
        String sql = md.sqlStatement.substring(0, into.start()) + md.sqlStatement.substring(into.end());
        List<Object> params = new ArrayList<>();
        Matcher hostVariables = kHostVariable.matcher(sql);
        while (hostVariables.find()) {
          params.add(column(key.getClass().getField(hostVariables.group(1)), key));
        }
        query(hostVariables.replaceAll("?"), params, md.resultClass, resultFields, rmop::operation);
      } else {
        String order = md.orderBy == null ? "" : " ORDER BY " + md.orderBy;
        query("SELECT * FROM " + md.entityName + (key == null ? "" : where(key)) + order,
            key == null ? new ArrayList<>() : values(key), md.resultClass, null, rmop::operation);
      }
      return null;
    });
  }

  private interface Step {
    Object run() throws Exception;
  }

  private interface RowSink {
    boolean take(Object row);
  }

  private static Object inTransaction(Step step) throws AppException, InformationalException {
    try {
      return Transaction.run(step::run);
    } catch (AppException | InformationalException | RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new AppRuntimeException(e);
    }
  }

  private void insert(Object details) throws Exception {
    Class<?> c = details.getClass();
    if (!md.keyField.isEmpty() && c.getField(md.keyField).getLong(details) == 0L) {
      c.getField(md.keyField).setLong(details, nextValue());
    }
    if (md.optimisticLock) {
      c.getField("versionNo").setInt(details, 1);
    }
    List<Field> fields = fields(c);
    StringBuilder names = new StringBuilder();
    StringBuilder marks = new StringBuilder();
    for (Field f : fields) {
      names.append(names.length() > 0 ? ", " : "").append(f.getName());
      marks.append(marks.length() > 0 ? ", ?" : "?");
    }
    update("INSERT INTO " + md.entityName + " (" + names + ") VALUES (" + marks + ")",
        values(details));
  }

  /** The next value of the database's key sequence. */
  public static long nextValue() throws AppException, InformationalException {
    return (Long) inTransaction(() -> {
      List<Object> next = new ArrayList<>();
      query("SELECT NEXT VALUE FOR norvoraKeySequence", new ArrayList<>(), null, null, next::add);
      return ((Number) next.get(0)).longValue();
    });
  }

  private static String where(Object key) {
    StringBuilder sql = new StringBuilder();
    for (Field f : fields(key.getClass())) {
      sql.append(sql.length() == 0 ? " WHERE " : " AND ").append(f.getName()).append(" = ?");
    }
    return sql.toString();
  }

  private static List<Field> fields(Class<?> c) {
    List<Field> result = new ArrayList<>();
    for (Field f : c.getFields()) {
      if (!Modifier.isStatic(f.getModifiers())) {
        result.add(f);
      }
    }
    return result;
  }

  private static List<Object> values(Object struct) throws IllegalAccessException {
    List<Object> result = new ArrayList<>();
    for (Field f : fields(struct.getClass())) {
      result.add(column(f, struct));
    }
    return result;
  }

  private static Object column(Field f, Object struct) throws IllegalAccessException {
    Object value = f.get(struct);
    if (value instanceof DateTime) {
      return new Timestamp(((DateTime) value).getTime());
    }
    if (value instanceof Date) {
      return new Timestamp(((Date) value).getTime());
    }
    return value;
  }

  private static void update(String sql, List<Object> params) throws SQLException {
    try (PreparedStatement ps = prepare(sql, params)) {
      if (ps.executeUpdate() == 0 && !sql.startsWith("INSERT")) {
        throw new RecordNotFoundException();
      }
    }
  }

  /**
   * Streams the rows of a query: as new resultClass instances (fields by column name, or by
   * position when resultFields are given), or as the first column's value when resultClass is
   * null.
   */
  private static void query(String sql, List<Object> params, Class<?> resultClass,
      List<String> resultFields, RowSink sink) throws SQLException {
    try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
      while (rs.next()) {
        Object row;
        if (resultClass == null) {
          row = rs.getObject(1);
        } else {
          try {
            row = resultClass.getDeclaredConstructor().newInstance();
            if (resultFields != null) {
              for (int i = 0; i < resultFields.size(); i++) {
                Field f = resultClass.getField(resultFields.get(i));
                f.set(row, fromColumn(f.getType(), rs.getObject(i + 1)));
              }
            } else {
              for (Field f : fields(resultClass)) {
                f.set(row, fromColumn(f.getType(), rs.getObject(f.getName())));
              }
            }
          } catch (ReflectiveOperationException e) {
            throw new AppRuntimeException(e);
          }
        }
        if (!sink.take(row)) {
          return;
        }
      }
    }
  }

  private static Object fromColumn(Class<?> type, Object value) throws SQLException {
    if (type == String.class) {
      return value == null ? "" : value instanceof java.sql.Clob
          ? ((java.sql.Clob) value).getSubString(1, (int) ((java.sql.Clob) value).length())
          : value.toString();
    }
    if (type == DateTime.class) {
      return value == null ? DateTime.kZeroDateTime : new DateTime(((Timestamp) value).getTime());
    }
    if (type == Date.class) {
      return value == null ? Date.kZeroDate : new Date(((Timestamp) value).getTime());
    }
    if (value == null) {
      return type == boolean.class ? Boolean.FALSE : type.isPrimitive() ? 0 : null;
    }
    if (type == long.class || type == Long.class) {
      return ((Number) value).longValue();
    }
    if (type == int.class || type == Integer.class) {
      return ((Number) value).intValue();
    }
    if (type == double.class || type == Double.class) {
      return ((Number) value).doubleValue();
    }
    return value;
  }

  private static PreparedStatement prepare(String sql, List<Object> params) throws SQLException {
    Connection connection = Transaction.current().getConnection();
    PreparedStatement ps = connection.prepareStatement(sql);
    for (int i = 0; i < params.size(); i++) {
      ps.setObject(i + 1, params.get(i));
    }
    return ps;
  }
}
