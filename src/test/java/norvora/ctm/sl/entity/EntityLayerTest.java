/*
 * Tests the generated entity factories directly, without the facade. Insert writes the new ID and
 * version 1 back into the struct, and modify raises the version and refuses a struct carrying an
 * older one. Read of a missing key either throws or sets a NotFoundIndicator. A released-status
 * search keeps its ordering, and a join query returns systems by service name. Most calls here are
 * made outside Transaction.run; the last test wraps an insert in one to show that a throw removes
 * the row.
 */
package norvora.ctm.sl.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import norvora.ctm.sl.entity.fact.ChangeSetFactory;
import norvora.ctm.sl.entity.fact.TargetSystemFactory;
import norvora.ctm.sl.entity.fact.TargetSystemServiceFactory;
import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.NameAndStatusKey;
import norvora.ctm.sl.entity.struct.StatusKey;
import norvora.ctm.sl.entity.struct.SystemDetails;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.ctm.sl.entity.struct.TargetSystemServiceDtls;
import norvora.util.exception.AppException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.transaction.Transaction;
import norvora.util.type.DateTime;
import norvora.util.type.NotFoundIndicator;
import org.junit.jupiter.api.Test;

/** The generated entities over the host's data access. */
class EntityLayerTest {

  /**
   * The name is a full random UUID, so it never collides; insert fills changeSetID and versionNo
   * back into the returned struct.
   */
  private static ChangeSetDtls changeSet(String status, long releasedMillis) throws Exception {
    ChangeSetDtls dtls = new ChangeSetDtls();
    dtls.changeSetName = UUID.randomUUID().toString();
    dtls.status = status;
    dtls.releasedDate = new DateTime(releasedMillis);
    ChangeSetFactory.newInstance().insert(dtls);
    return dtls;
  }

  private static ChangeSetKey key(ChangeSetDtls dtls) {
    ChangeSetKey key = new ChangeSetKey();
    key.changeSetID = dtls.changeSetID;
    return key;
  }

  @Test
  void insertWritesKeyAndVersionBackAndModifyChecksTheVersion() throws Exception {
    ChangeSetDtls first = changeSet("OPEN", 0L);
    ChangeSetDtls second = changeSet("OPEN", 0L);
    assertNotEquals(0L, first.changeSetID);
    assertNotEquals(first.changeSetID, second.changeSetID);
    // A new row starts at version 1.
    assertEquals(1, first.versionNo);

    // This copy keeps version 1 after the modify below.
    ChangeSetDtls stale = ChangeSetFactory.newInstance().read(key(first));
    first.comments = "changed";
    // The modify writes the new version, 2, back into the struct passed in.
    ChangeSetFactory.newInstance().modify(key(first), first);
    assertEquals(2, first.versionNo);
    assertEquals("changed", ChangeSetFactory.newInstance().read(key(first)).comments);

    stale.comments = "lost update";
    // The stale copy still carries version 1, so its modify is refused and the stored comment
    // stays "changed".
    assertThrows(AppException.class, () -> ChangeSetFactory.newInstance().modify(key(first), stale));
    assertEquals("changed", ChangeSetFactory.newInstance().read(key(first)).comments);
  }

  @Test
  void readOfMissingKeyThrowsOrSetsTheIndicator() throws Exception {
    ChangeSetKey missing = new ChangeSetKey();
    // No row has the ID -1.
    missing.changeSetID = -1L;
    assertThrows(RecordNotFoundException.class, () -> ChangeSetFactory.newInstance().read(missing));

    NotFoundIndicator nf = new NotFoundIndicator();
    // The indicator form answers null instead of throwing.
    assertNull(ChangeSetFactory.newInstance().read(nf, missing));
    assertTrue(nf.isNotFound());
    ChangeSetDtls found = changeSet("OPEN", 0L);
    // The same indicator is reused and is reset to found by a read that succeeds.
    assertEquals(found.changeSetName, ChangeSetFactory.newInstance().read(nf, key(found)).changeSetName);
    assertFalse(nf.isNotFound());
  }

  @Test
  void listFormKeepsItsOrderBy() throws Exception {
    // The newer set must be listed before the older one (released at 2,000,000 ms versus 1,000,000
    // ms); other released rows may lie between them.
    ChangeSetDtls older = changeSet("RELEASED", 1_000_000L);
    ChangeSetDtls newer = changeSet("RELEASED", 2_000_000L);
    StatusKey key = new StatusKey();
    key.status = "RELEASED";
    List<Long> ids = new ArrayList<>();
    for (ChangeSetDtls dtls : ChangeSetFactory.newInstance().searchByReleasedStatus(key).dtls) {
      ids.add(dtls.changeSetID);
    }
    assertTrue(ids.indexOf(newer.changeSetID) < ids.indexOf(older.changeSetID));
    // Without this check, a missing newer set gives indexOf -1, which would pass the comparison
    // above; a missing older set already fails that comparison.
    assertTrue(ids.indexOf(newer.changeSetID) >= 0);
  }

  @Test
  void givenSqlReturnsTheJoinedRows() throws Exception {
    // Both systems share this service name, which is unique per run, so only these two rows match
    // the search.
    String service = UUID.randomUUID().toString().substring(0, 8);
    List<String> expected = new ArrayList<>();
    for (String name : new String[] {"alpha", "beta"}) {
      TargetSystemDtls system = new TargetSystemDtls();
      system.systemName = name + service;
      system.status = "ACTIVE";
      TargetSystemFactory.newInstance().insert(system);
      TargetSystemServiceDtls dtls = new TargetSystemServiceDtls();
      dtls.systemID = system.systemID;
      dtls.name = service;
      dtls.status = "ACTIVE";
      TargetSystemServiceFactory.newInstance().insert(dtls);
      // Prepending makes expected [beta..., alpha...], the reverse of insertion, which is the
      // order the search must return.
      expected.add(0, system.systemName);
    }
    NameAndStatusKey key = new NameAndStatusKey();
    key.name = service;
    key.status = "ACTIVE";
    List<String> names = new ArrayList<>();
    for (SystemDetails row : TargetSystemServiceFactory.newInstance().searchTargetSystemsByName(key).dtls) {
      names.add(row.systemName);
    }
    assertEquals(expected, names);
  }

  @Test
  void entryCallThatThrowsLeavesNoRows() throws Exception {
    List<ChangeSetDtls> inserted = new ArrayList<>();
    // The list carries the struct out of the lambda, where a local variable could not be
    // reassigned.
    assertThrows(IllegalStateException.class, () -> Transaction.run(() -> {
      inserted.add(changeSet("OPEN", 0L));
      throw new IllegalStateException("fails after the insert");
    }));
    NotFoundIndicator nf = new NotFoundIndicator();
    // The ID written back by the insert is still known, but after the throw no row with it exists.
    ChangeSetFactory.newInstance().read(nf, key(inserted.get(0)));
    assertTrue(nf.isNotFound());
  }
}
