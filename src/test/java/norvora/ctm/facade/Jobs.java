/*
 * Helpers that drive the change-set facade the way the host does. Each helper gets a fresh facade
 * from MaintainChangeSetFactory and runs it inside its own Transaction.run, so every step commits
 * or fails on its own. The builders create, read, members, add and release combine these calls
 * into setups, and releasedSet chains them in order: make a target system and its service, create
 * a set, save both objects into it, then release it. withSetting changes a system property only
 * for the duration of the work it is given.
 */
package norvora.ctm.facade;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import norvora.ctm.facade.fact.MaintainChangeSetFactory;
import norvora.ctm.facade.intf.MaintainChangeSet;
import norvora.ctm.facade.struct.ActionKey;
import norvora.ctm.facade.struct.BusinessObjectTypeTabListDetails;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectLinkDetails;
import norvora.ctm.facade.struct.ChangeSetIDAndVersionDetails;
import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.targetsystem.impl.TargetSystem;
import norvora.ctm.targetsystem.impl.TargetSystemDAO;
import norvora.ctm.targetsystem.impl.TargetSystemServiceDAO;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.Transaction;

/** Calls the module as the host does: each call an entry call in a transaction of its own. */
final class Jobs {

  /** A call that returns nothing. */
  interface Step {
    void run(MaintainChangeSet facade) throws Exception;
  }

  /** A call that returns a result. */
  interface Query<T> {
    T run(MaintainChangeSet facade) throws Exception;
  }

  private Jobs() {
  }

  static <T> T call(Query<T> query) throws Exception {
    // A new facade instance is made inside the transaction for every call rather than shared
    // between calls; the query's value becomes the value of Transaction.run.
    return Transaction.run(() -> query.run(MaintainChangeSetFactory.newInstance()));
  }

  static void run(Step step) throws Exception {
    // Transaction.run takes work that returns a value, so the void step is wrapped and answers
    // null.
    Transaction.run(() -> {
      step.run(MaintainChangeSetFactory.newInstance());
      return null;
    });
  }

  /** Runs the work with a setting changed, then restores it. */
  static void withSetting(String name, String value, Transaction.Work<?> work) throws Exception {
    // A null here means the property was unset, which the finally block must reproduce.
    String before = System.getProperty(name);
    System.setProperty(name, value);
    try {
      // The work runs directly on this thread and is not wrapped in a transaction; any Jobs calls
      // it makes still open their own.
      work.run();
    } finally {
      // System.setProperty rejects a null value, so an originally unset property is cleared
      // instead of restored.
      if (before == null) {
        System.clearProperty(name);
      } else {
        System.setProperty(name, before);
      }
    }
  }

  static String unique(String prefix) {
    // The first eight characters of a UUID's text are hex digits, so unique("cs") gives a
    // ten-character name such as "cs" followed by eight hex digits.
    return prefix + UUID.randomUUID().toString().substring(0, 8);
  }

  static ChangeSetKey create(String name) throws Exception {
    ChangeSetDtls dtls = new ChangeSetDtls();
    dtls.changeSetName = name;
    dtls.comments = "made by a test";
    // The key returned is the one the facade assigns to the new set.
    return call(facade -> facade.createChangeSet(dtls));
  }

  static ChangeSetDtls read(ChangeSetKey key) throws Exception {
    // Only the entity details are kept; flags such as isOpen or isDeleted on the view are dropped.
    return call(facade -> facade.viewChangeSet(key)).dtls;
  }

  /** The identifiers of the set's business objects, in the order the view lists them. */
  static List<String> members(ChangeSetKey key) throws Exception {
    List<String> ids = new ArrayList<>();
    // The view is fetched in its own transaction, and its rows are read in the order it lists
    // them.
    for (ChangeSetBusinessObjectLinkDetails row
        : call(facade -> facade.viewChangeSet(key)).businessObjects.dtlsList) {
      ids.add(row.dtls.businessObjectIdentifier);
    }
    return ids;
  }

  /** A target system with its transport service; returns {systemID, serviceID}. */
  static long[] targetSystem(String name, String rootURL) throws Exception {
    // Both the system and its service are created in one transaction, so either both exist or
    // neither does.
    return Transaction.run(() -> {
      TargetSystem system = GuiceWrapper.getInjector().getInstance(TargetSystemDAO.class)
          .createTargetSystem(name, rootURL);
      // The service is made under the fixed name CONFIGTM and a fixed service path, and is linked
      // to the system just created.
      long serviceID = GuiceWrapper.getInjector().getInstance(TargetSystemServiceDAO.class)
          .createTargetSystemService("CONFIGTM", "/axis2/services/TransportService", system,
              "ctmuser", "secret").getID();
      return new long[] {system.getID(), serviceID};
    });
  }

  /** Saves the TAB-separated business objects into the set. */
  static void add(ChangeSetKey key, String identifiers) throws Exception {
    BusinessObjectTypeTabListDetails set = new BusinessObjectTypeTabListDetails();
    // The first argument carries only the set's ID, the action picks "Save", and the third carries
    // the TAB-separated identifiers to save.
    set.changeSetID = key.changeSetID;
    ActionKey save = new ActionKey();
    save.actionString = "Save";
    BusinessObjectTypeTabListDetails selection = new BusinessObjectTypeTabListDetails();
    selection.businessObjectTypeIDTabList = identifiers;
    // The result of getBusinessObjects is ignored; only the saved links matter to callers.
    call(facade -> facade.getBusinessObjects(set, save, selection));
  }

  static void release(ChangeSetKey key) throws Exception {
    ChangeSetIDAndVersionDetails details = new ChangeSetIDAndVersionDetails();
    details.changeSetID = key.changeSetID;
    // The version is fetched by a separate read just before the release, so the release carries
    // the version current at that moment.
    details.versionNo = read(key).versionNo;
    run(facade -> facade.releaseChangeSet(details));
  }

  /** A released set holding a target system and its service. */
  static ChangeSetKey releasedSet(String name) throws Exception {
    // A unique system name lets releasedSet be called many times against the same data.
    long[] ids = targetSystem(unique("sys"), "http://localhost:1");
    ChangeSetKey key = create(name);
    // Identifiers take the form Type/ID joined by TABs; for ids {5, 9} this is
    // "TargetSystem/5\tTargetSystemService/9".
    add(key, "TargetSystem/" + ids[0] + "\tTargetSystemService/" + ids[1]);
    release(key);
    return key;
  }
}
