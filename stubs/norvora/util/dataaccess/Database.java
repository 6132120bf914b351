// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.dataaccess;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import norvora.util.resources.Configuration;

/**
 * The H2 database behind data access. Its URL is the setting norvora.db.url (default: an
 * in-memory database for this process); the schema file creates the tables on first use.
 */
public final class Database {
  /** The schema file, loaded from the classpath root. */
  public static final String kSchemaFile = "/norvora-schema.sql";
  private static boolean schemaCreated;

  private Database() {
  }

  public static synchronized Connection getConnection() throws SQLException {
    String url = Configuration.getProperty("norvora.db.url");
    Connection connection = DriverManager.getConnection(
        url != null ? url : "jdbc:h2:mem:norvora;DB_CLOSE_DELAY=-1", "sa", "");
    if (!schemaCreated) {
      try (InputStream in = Database.class.getResourceAsStream(kSchemaFile);
          Statement statement = connection.createStatement()) {
        for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";")) {
          if (!sql.isBlank()) {
            statement.execute(sql);
          }
        }
      } catch (IOException e) {
        throw new SQLException(e);
      }
      schemaCreated = true;
    }
    return connection;
  }
}
