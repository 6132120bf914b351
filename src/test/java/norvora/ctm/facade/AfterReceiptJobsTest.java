/*
 * Drives change set jobs through the Jobs helpers and the facade against stored target system
 * records. Applying a released set restores the released root URL and prints one post-commit line
 * per object, and undoing it brings back the later value. A stale version number is refused with
 * nothing changed, and only a released set can be cloned. Each test makes its own target system
 * under unique names, and changedSince builds the shared starting state: a released set whose
 * target system was altered afterwards, so that both apply and undo leave a visible difference.
 */
package norvora.ctm.facade;

import static norvora.ctm.facade.Jobs.add;
import static norvora.ctm.facade.Jobs.call;
import static norvora.ctm.facade.Jobs.create;
import static norvora.ctm.facade.Jobs.members;
import static norvora.ctm.facade.Jobs.read;
import static norvora.ctm.facade.Jobs.release;
import static norvora.ctm.facade.Jobs.run;
import static norvora.ctm.facade.Jobs.targetSystem;
import static norvora.ctm.facade.Jobs.unique;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import norvora.ctm.facade.struct.ChangeSetIDAndVersionDetails;
import norvora.ctm.sl.entity.fact.ChangeSetFactory;
import norvora.ctm.sl.entity.fact.TargetSystemFactory;
import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.sl.entity.struct.TargetSystemDtls;
import norvora.ctm.sl.entity.struct.TargetSystemKey;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import org.junit.jupiter.api.Test;

/** Apply, undo, history, post-commit processing and clone. */
class AfterReceiptJobsTest {

  private static TargetSystemKey systemKey(long id) {
    TargetSystemKey key = new TargetSystemKey();
    key.systemID = id;
    return key;
  }

  /**
   * Reads the whole record, changes only the root URL and writes it back, so the record's other
   * fields are kept.
   */
  private static void setRootURL(long id, String rootURL) throws Exception {
    TargetSystemDtls dtls = TargetSystemFactory.newInstance().read(systemKey(id));
    dtls.rootURL = rootURL;
    TargetSystemFactory.newInstance().modify(systemKey(id), dtls);
  }

  private static String rootURL(long id) throws Exception {
    return TargetSystemFactory.newInstance().read(systemKey(id)).rootURL;
  }

  /**
   * Reads the stored version at the moment of the call instead of reusing an earlier value, since
   * apply checks the version, as the stale-version test shows.
   */
  private static ChangeSetIDAndVersionDetails current(ChangeSetKey key) throws Exception {
    ChangeSetIDAndVersionDetails details = new ChangeSetIDAndVersionDetails();
    details.changeSetID = key.changeSetID;
    details.versionNo = read(key).versionNo;
    return details;
  }


  /** A released set of a target system and its service, whose system has changed since. */
  private static ChangeSetKey changedSince(long[] ids) throws Exception {
    ChangeSetKey key = create(unique("cs"));
    // Members are given as tab-separated type/key entries: the target system and its service.
    add(key, "TargetSystem/" + ids[0] + "\tTargetSystemService/" + ids[1]);
    release(key);
    // The change comes after release, so the released content now differs from the stored record.
    setRootURL(ids[0], "http://changed-here");
    return key;
  }

  @Test
  void applyThenUndoWithPostCommitProcessing() throws Exception {
    long[] ids = targetSystem(unique("sys"), "http://released");
    ChangeSetKey key = changedSince(ids);
    // Before any apply the action resolves to InitialApply; once an apply is done it resolves to
    // SuccessiveApply instead.
    assertEquals("InitialApply",
        call(facade -> facade.resolveInitialAndSuccessiveApplyAction(current(key))).actionString);

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Standard output is captured to read the post-commit lines, and the finally block restores it
    // even when apply throws.
    System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
    try {
      ChangeSetIDAndVersionDetails apply = current(key);
      run(facade -> facade.applyChangeSet(apply));
    } finally {
      System.setOut(out);
    }
    assertEquals("http://released", rootURL(ids[0]));
    String postCommit = printed.toString(StandardCharsets.UTF_8);
    // Each object gets one line of the form "post-commit: type/key ACTION" followed by its
    // document, which begins with a BusinessObject element.
    assertTrue(postCommit.contains("post-commit: TargetSystem/" + ids[0] + " ADD <BusinessObject"),
        postCommit);
    assertTrue(postCommit.contains("post-commit: TargetSystemService/" + ids[1] + " ADD"), postCommit);
    assertEquals("SuccessiveApply",
        call(facade -> facade.resolveInitialAndSuccessiveApplyAction(current(key))).actionString);
    assertEquals(1, call(facade -> facade.listChangeSetApplyHistory(key)).dtlsList.size());

    ChangeSetDtls applied = ChangeSetFactory.newInstance().read(key);
    ChangeSetKey revert = new ChangeSetKey();
    // Apply records in associatedWith the name of a revert set; that set is found among the
    // released sets by name and must hold both members.
    revert.changeSetID = call(facade -> facade.listReleasedChangeSet()).dtlsList.stream()
        .filter(row -> row.dtls.changeSetName.equals(applied.associatedWith)).findFirst()
        .orElseThrow().dtls.changeSetID;
    assertEquals(applied.changeSetName + "_REVERT", applied.associatedWith);
    assertEquals(2, members(revert).size());

    // With no partial revert details reported, applyChangeSetWithOutRevert brings back the value
    // set after release and adds one undo history row.
    assertTrue(call(facade -> facade.viewPartialRevertDetails(current(key))).dtls.isEmpty());
    ChangeSetIDAndVersionDetails undo = current(key);
    run(facade -> facade.applyChangeSetWithOutRevert(undo));
    assertEquals("http://changed-here", rootURL(ids[0]));
    assertEquals(1, call(facade -> facade.listChangeSetUndoHistory(key)).dtlsList.size());
  }

  @Test
  void applyWithAStaleVersionChangesNothing() throws Exception {
    long[] ids = targetSystem(unique("sys"), "http://released");
    ChangeSetKey key = changedSince(ids);
    ChangeSetIDAndVersionDetails stale = current(key);
    // Lowering the version by one makes it lag the stored version, so apply must throw while the
    // root URL and the apply history stay as they were.
    stale.versionNo--;
    assertThrows(AppRuntimeException.class, () -> run(facade -> facade.applyChangeSet(stale)));
    assertEquals("http://changed-here", rootURL(ids[0]));
    assertTrue(call(facade -> facade.listChangeSetApplyHistory(key)).dtlsList.isEmpty());
  }

  @Test
  void cloneOnlyAReleasedSet() throws Exception {
    long[] ids = targetSystem(unique("sys"), "http://released");
    ChangeSetKey released = changedSince(ids);
    ChangeSetDtls copy = new ChangeSetDtls();
    copy.changeSetID = released.changeSetID;
    copy.changeSetName = unique("copy");
    ChangeSetKey cloned = call(facade -> facade.cloneChangeSet(copy));
    // The clone starts OPEN with the same members as its source.
    assertEquals("OPEN", read(cloned).status);
    assertEquals(members(released), members(cloned));

    // The clone itself is OPEN, not released, so cloning it in turn must throw an
    // InformationalException.
    copy.changeSetID = cloned.changeSetID;
    copy.changeSetName = unique("copy");
    assertThrows(InformationalException.class, () -> call(facade -> facade.cloneChangeSet(copy)));
  }
}
