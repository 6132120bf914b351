/*
 * Exercises the change-set lifecycle through the facade, with every step in a transaction of its
 * own via Jobs. The first test walks create, view (also as another user), list, modify, delete and
 * a repeated delete. The second checks refusals: a duplicate name, a name ending in "_REVERT", and
 * a modify carrying a version that another modify has already moved past.
 */
package norvora.ctm.facade;

import static norvora.ctm.facade.Jobs.call;
import static norvora.ctm.facade.Jobs.create;
import static norvora.ctm.facade.Jobs.read;
import static norvora.ctm.facade.Jobs.run;
import static norvora.ctm.facade.Jobs.unique;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import norvora.ctm.facade.struct.ChangeSetDetails;
import norvora.ctm.facade.struct.ChangeSetIDAndVersionDetails;
import norvora.ctm.facade.struct.ChangeSetListDetails;
import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import org.junit.jupiter.api.Test;

/** Maintaining change sets: create, view, list, modify and delete. */
class MaintainChangeSetTest {

  @Test
  void createViewListModifyAndDelete() throws Exception {
    String name = unique("cs");
    ChangeSetKey key = create(name);
    ChangeSetDetails details = call(facade -> facade.viewChangeSet(key));
    assertEquals(name, details.dtls.changeSetName);
    assertTrue(details.isOpen);
    Jobs.withSetting("norvora.program.user", "viewer", () -> {
      // Viewed as the user "viewer", the creator still reads "admin", so the recorded creator is
      // not the current user.
      assertEquals("admin", call(facade -> facade.viewChangeSet(key)).createdByFullName);
      return null;
    });
    boolean listed = false;
    for (ChangeSetListDetails row : call(facade -> facade.listChangeSet()).dtlsList) {
      // The flag is OR-ed over every row, so it is true only if some row has this set's ID and is
      // open.
      listed |= row.dtls.changeSetID == key.changeSetID && row.isOpen;
    }
    assertTrue(listed);

    // The viewed details are reused as they stand, so the modify carries the version they were
    // read with.
    ChangeSetDtls modified = details.dtls;
    modified.comments = "changed";
    run(facade -> facade.modifyChangeSet(modified));
    assertEquals("changed", read(key).comments);

    ChangeSetIDAndVersionDetails delete = new ChangeSetIDAndVersionDetails();
    delete.changeSetID = key.changeSetID;
    // The version is read again because the modify above may have advanced it.
    delete.versionNo = read(key).versionNo;
    run(facade -> facade.deleteChangeSet(delete));
    assertTrue(call(facade -> facade.viewChangeSet(key)).isDeleted);
    // The version is re-read after the delete, so the second delete is refused for the set's
    // state, with "cancelled" in the message, and not for a stale version.
    delete.versionNo = read(key).versionNo;
    InformationalException again =
        assertThrows(InformationalException.class, () -> run(facade -> facade.deleteChangeSet(delete)));
    assertTrue(again.getMessage().contains("cancelled"), again.getMessage());
  }

  @Test
  void duplicateNameRevertKeywordAndStaleVersionAreRefused() throws Exception {
    String name = unique("cs");
    ChangeSetKey key = create(name);
    InformationalException duplicate = assertThrows(InformationalException.class, () -> create(name));
    assertTrue(duplicate.getMessage().contains(name), duplicate.getMessage());
    // A name is refused for its "_REVERT" ending even though it is otherwise unique.
    assertThrows(InformationalException.class, () -> create(unique("cs") + "_REVERT"));

    // Both copies are read at the same version; once current is saved, stale still carries the old
    // version and must be refused, leaving the first edit in place.
    ChangeSetDtls stale = read(key);
    ChangeSetDtls current = read(key);
    current.comments = "first edit";
    run(facade -> facade.modifyChangeSet(current));
    stale.comments = "second edit";
    assertThrows(AppRuntimeException.class, () -> run(facade -> facade.modifyChangeSet(stale)));
    assertEquals("first edit", read(key).comments);
  }
}
