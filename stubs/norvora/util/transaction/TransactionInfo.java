// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.transaction;

import norvora.util.exception.InformationalManager;
import norvora.util.resources.Configuration;
import norvora.util.type.DateTime;

/** Facts about the running transaction: its user, locale, time and informational messages. */
public final class TransactionInfo {
  private TransactionInfo() {
  }

  /** The user the settings name in norvora.program.user. */
  public static String getProgramUser() {
    String user = Configuration.getProperty("norvora.program.user");
    return user != null ? user : System.getProperty("user.name");
  }

  public static String getProgramLocale() {
    String locale = Configuration.getProperty("norvora.program.locale");
    return locale != null ? locale : "en";
  }

  public static DateTime getSystemDateTime() {
    return DateTime.getCurrentDateTime();
  }

  /** This transaction's informational manager; outside a transaction, a fresh one. */
  public static InformationalManager getInformationalManager() {
    Transaction tx = Transaction.current();
    return tx != null ? tx.getInformationalManager() : new InformationalManager();
  }
}
