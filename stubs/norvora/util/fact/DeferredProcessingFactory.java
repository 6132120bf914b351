// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.fact;

import java.lang.reflect.Method;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.intf.DeferredProcessing;
import norvora.util.resources.Configuration;
import norvora.util.transaction.Transaction;
import norvora.util.type.UniqueID;

/**
 * Deferred processing. The setting norvora.deferred.&lt;process name&gt; names the process as
 * factoryClass#method: after the starting transaction commits, the runner calls
 * factoryClass.newInstance().method(ticketID, data, false) in a transaction of its own.
 */
public final class DeferredProcessingFactory {
  private DeferredProcessingFactory() {
  }

  public static DeferredProcessing newInstance() {
    return DeferredProcessingFactory::start;
  }

  private static void start(String processName, long data)
      throws AppException, InformationalException {
    String target = Configuration.getProperty("norvora.deferred." + processName);
    if (target == null) {
      throw new IllegalStateException("No deferred process is named " + processName + ".");
    }
    long ticketID = UniqueID.nextUniqueID("DPTICKET");
    Runnable process = () -> {
      try {
        Transaction.run(() -> {
          String[] parts = target.split("#");
          Object instance = Class.forName(parts[0]).getMethod("newInstance").invoke(null);
          Method method = instance.getClass()
              .getMethod(parts[1], long.class, long.class, boolean.class);
          return method.invoke(instance, ticketID, data, false);
        });
      } catch (Exception e) {
        System.err.println("Deferred process " + processName + " failed: " + e);
      }
    };
    Transaction tx = Transaction.current();
    if (tx != null) {
      tx.afterCommit(process);
    } else {
      process.run();
    }
  }
}
