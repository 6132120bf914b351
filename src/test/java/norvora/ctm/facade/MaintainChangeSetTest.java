package norvora.ctm.facade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;
import norvora.ctm.facade.fact.MaintainChangeSetFactory;
import norvora.ctm.facade.intf.MaintainChangeSet;
import norvora.ctm.facade.struct.ChangeSetDetails;
import norvora.ctm.facade.struct.ChangeSetIDAndVersionDetails;
import norvora.ctm.facade.struct.ChangeSetListDetails;
import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.util.exception.InformationalException;
import norvora.util.exception.AppRuntimeException;
import norvora.util.transaction.Transaction;
import org.junit.jupiter.api.Test;

/** Job 1, maintain change sets, through the facade as the host calls it: one transaction a call. */
class MaintainChangeSetTest {

  static <T> T call(Transaction.Work<T> work) throws Exception {
    return Transaction.run(work);
  }

  static ChangeSetKey create(String name) throws Exception {
    ChangeSetDtls dtls = new ChangeSetDtls();
    dtls.changeSetName = name;
    dtls.comments = "made by a test";
    return call(() -> MaintainChangeSetFactory.newInstance().createChangeSet(dtls));
  }

  static ChangeSetDetails view(ChangeSetKey key) throws Exception {
    return call(() -> MaintainChangeSetFactory.newInstance().viewChangeSet(key));
  }

  static String uniqueName() {
    return "cs" + UUID.randomUUID().toString().substring(0, 8);
  }

  @Test
  void createViewListModifyAndDelete() throws Exception {
    MaintainChangeSet facade = MaintainChangeSetFactory.newInstance();
    String name = uniqueName();
    ChangeSetKey key = create(name);
    ChangeSetDetails details = view(key);
    assertEquals(name, details.dtls.changeSetName);
    assertTrue(details.isOpen);
    boolean listed = false;
    for (ChangeSetListDetails row : call(facade::listChangeSet).dtlsList) {
      listed |= row.dtls.changeSetID == key.changeSetID && row.isOpen;
    }
    assertTrue(listed);

    ChangeSetDtls modified = details.dtls;
    modified.comments = "changed";
    call(() -> {
      facade.modifyChangeSet(modified);
      return null;
    });
    assertEquals("changed", view(key).dtls.comments);

    ChangeSetIDAndVersionDetails delete = new ChangeSetIDAndVersionDetails();
    delete.changeSetID = key.changeSetID;
    delete.versionNo = view(key).dtls.versionNo;
    call(() -> {
      facade.deleteChangeSet(delete);
      return null;
    });
    assertTrue(view(key).isDeleted);
    delete.versionNo = view(key).dtls.versionNo;
    InformationalException again = assertThrows(InformationalException.class, () -> call(() -> {
      facade.deleteChangeSet(delete);
      return null;
    }));
    assertTrue(again.getMessage().contains("cancelled"), again.getMessage());
  }

  @Test
  void duplicateNameAndStaleVersionAreRefused() throws Exception {
    String name = uniqueName();
    ChangeSetKey key = create(name);
    InformationalException duplicate =
        assertThrows(InformationalException.class, () -> create(name));
    assertTrue(duplicate.getMessage().contains(name), duplicate.getMessage());

    ChangeSetDtls stale = view(key).dtls;
    ChangeSetDtls current = view(key).dtls;
    current.comments = "first edit";
    call(() -> {
      MaintainChangeSetFactory.newInstance().modifyChangeSet(current);
      return null;
    });
    stale.comments = "second edit";
    assertThrows(AppRuntimeException.class, () -> call(() -> {
      MaintainChangeSetFactory.newInstance().modifyChangeSet(stale);
      return null;
    }));
    assertEquals("first edit", view(key).dtls.comments);
  }
}
