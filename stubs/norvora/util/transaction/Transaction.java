// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.transaction;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import norvora.util.dataaccess.Database;
import norvora.util.exception.InformationalManager;

/**
 * One entry call's transaction: one JDBC connection with autocommit off, its informational
 * manager and its validation errors. It commits when the call ends and rolls back on any
 * exception; calls made inside it join it. Work handed to {@link #afterCommit} runs once it has
 * committed.
 */
public final class Transaction {
  private static final ThreadLocal<Transaction> current = new ThreadLocal<>();
  private final InformationalManager informationalManager = new InformationalManager();
  private final List<Runnable> afterCommit = new ArrayList<>();
  private Connection connection;

  /** Work done in a transaction. */
  public interface Work<T> {
    T run() throws Exception;
  }

  private Transaction() {
  }

  /** Runs the work in this thread's transaction, or in a new one that it commits or rolls back. */
  public static <T> T run(Work<T> work) throws Exception {
    if (current.get() != null) {
      return work.run();
    }
    Transaction tx = new Transaction();
    current.set(tx);
    T result;
    try {
      result = work.run();
      tx.end(true);
    } catch (Exception | Error e) {
      tx.end(false);
      throw e;
    } finally {
      current.remove();
      norvora.util.persistence.ValidationHelper.clear();
    }
    for (Runnable r : tx.afterCommit) {
      r.run();
    }
    return result;
  }

  /** This thread's transaction, or null outside one. */
  public static Transaction current() {
    return current.get();
  }

  public InformationalManager getInformationalManager() {
    return informationalManager;
  }

  /** The transaction's connection, opened on first use. */
  public Connection getConnection() throws SQLException {
    if (connection == null) {
      connection = Database.getConnection();
      connection.setAutoCommit(false);
    }
    return connection;
  }

  /** Runs r after this transaction has committed; nothing runs if it rolls back. */
  public void afterCommit(Runnable r) {
    afterCommit.add(r);
  }

  private void end(boolean commit) throws SQLException {
    if (connection == null) {
      return;
    }
    try {
      if (commit) {
        connection.commit();
      } else {
        connection.rollback();
      }
    } finally {
      connection.close();
    }
  }
}
