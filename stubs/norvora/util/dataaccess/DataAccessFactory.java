// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.dataaccess;

/** Builds the data-access handle of one generated operation. */
public final class DataAccessFactory {
  private DataAccessFactory() {
  }

  public static DataAccess newInstance(DatabaseMetaData metaData) {
    return new DataAccess(metaData);
  }
}
