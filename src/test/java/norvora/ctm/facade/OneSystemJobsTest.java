/*
 * Tests single-system facade operations on sets holding TargetSystem and TargetSystemService
 * objects: searching by type and choosing objects, adding and removing them, finding and
 * confirming dependants, storing the release snapshot, and telling released sets from open ones.
 * Each test makes its own target system and sets under unique names, so the tests share no data.
 * Identifiers take the form Type/ID, and lists of them are TAB-separated, as in Jobs.add.
 */
package norvora.ctm.facade;

import static norvora.ctm.facade.Jobs.add;
import static norvora.ctm.facade.Jobs.call;
import static norvora.ctm.facade.Jobs.create;
import static norvora.ctm.facade.Jobs.members;
import static norvora.ctm.facade.Jobs.release;
import static norvora.ctm.facade.Jobs.releasedSet;
import static norvora.ctm.facade.Jobs.targetSystem;
import static norvora.ctm.facade.Jobs.unique;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import norvora.ctm.facade.fact.MaintainChangeSetFactory;
import norvora.ctm.facade.intf.MaintainChangeSet;
import norvora.ctm.facade.struct.ActionKey;
import norvora.ctm.facade.struct.BusinessObjectInformationDetails;
import norvora.ctm.facade.struct.BusinessObjectTypeDetails;
import norvora.ctm.facade.struct.BusinessObjectTypeTabListDetails;
import norvora.ctm.facade.struct.BusinessObjectXMLDocument;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectDetails;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectIDTabListDetails;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectIdentifier;
import norvora.ctm.facade.struct.ChangeSetBusinessObjectLinkDetails;
import norvora.ctm.facade.struct.ChangeSetIDAndVersionDetails;
import norvora.ctm.facade.struct.ChangeSetListDetails;
import norvora.ctm.facade.struct.ReleasedChangeSetDetails;
import norvora.ctm.sl.entity.fact.ReleasedChangeSetFactory;
import norvora.ctm.sl.entity.struct.BusinessObjectIdentifierKey;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.Transaction;
import org.junit.jupiter.api.Test;

/** On one system, with the example's business objects registered. */
class OneSystemJobsTest {


  @Test
  void chooseBusinessObjects() throws Exception {
    long[] ids = targetSystem(unique("sys"), "http://localhost:1");
    ChangeSetKey key = create(unique("cs"));
    List<String> types = new ArrayList<>();
    // The available types are asked for with only the set's ID filled; idAndVersion leaves
    // versionNo at its default.
    for (BusinessObjectTypeDetails type : call(facade -> facade.listAvailableBusinessObjectTypes(
        idAndVersion(key))).typeDetails) {
      types.add(type.businessObjectType);
    }
    BusinessObjectTypeTabListDetails search = new BusinessObjectTypeTabListDetails();
    search.changeSetID = key.changeSetID;
    // Every available type is searched at once by joining their names with TABs.
    search.businessObjectTypeIDTabList = String.join("\t", types);
    ActionKey searchAction = new ActionKey();
    searchAction.actionString = "Search";
    List<String> found = new ArrayList<>();
    // The "Search" action is sent with an empty selection, and the result lists the objects found
    // for the chosen types.
    for (BusinessObjectInformationDetails row : call(facade -> facade.getBusinessObjects(search,
        searchAction, new BusinessObjectTypeTabListDetails())).dtls) {
      found.add(row.businessObjectIdentifier);
    }
    String system = "TargetSystem/" + ids[0];
    String service = "TargetSystemService/" + ids[1];
    // The found list is passed as the failure message, so a miss shows what the search did return.
    assertTrue(found.contains(system) && found.contains(service), found.toString());

    add(key, system + "\t" + service);
    // Members come back in the order they were saved: the system first, then the service.
    assertEquals(List.of(system, service), members(key));
    // Saving an object already in the set is refused with "already in the change set".
    InformationalException twice = assertThrows(InformationalException.class, () -> add(key, system));
    assertTrue(twice.getMessage().contains("already in the change set"), twice.getMessage());
    // An empty identifier list is refused as well.
    assertThrows(InformationalException.class, () -> add(key, ""));

    BusinessObjectIdentifierKey boKey = new BusinessObjectIdentifierKey();
    boKey.businessObjectIdentifier = system;
    // The system was created for this test, so the first set holding it is the one just made.
    assertEquals(key.changeSetID, call(facade -> facade.getChangeSetsForBusinessObject(boKey))
        .dtlsList.get(0).dtls.changeSetID);
    ChangeSetBusinessObjectIdentifier home = new ChangeSetBusinessObjectIdentifier();
    home.changeSetID = key.changeSetID;
    home.businessObjectIdentifier = system;
    assertEquals("TargetSystem_home", call(facade -> facade.resolveBusinessObjectHomePage(home))
        .homePageName);

    ChangeSetBusinessObjectIDTabListDetails remove = new ChangeSetBusinessObjectIDTabListDetails();
    remove.changeSetID = key.changeSetID;
    remove.businessObjectIdentifierTabList = system;
    call(facade -> facade.removeBusinessObjects(remove));
    assertEquals(List.of(service), members(key));
    // Removing with an empty list is refused, as saving one is.
    remove.businessObjectIdentifierTabList = "";
    assertThrows(InformationalException.class, () -> call(facade -> facade.removeBusinessObjects(remove)));
  }

  @Test
  void addWhatMembersDependOn() throws Exception {
    long[] ids = targetSystem(unique("sys"), "http://localhost:1");
    ChangeSetKey key = create(unique("cs"));
    // Only the service is added, leaving the system it depends on outside the set.
    add(key, "TargetSystemService/" + ids[1]);
    ChangeSetBusinessObjectIdentifier member = new ChangeSetBusinessObjectIdentifier();
    member.changeSetID = key.changeSetID;
    member.businessObjectIdentifier = "TargetSystemService/" + ids[1];
    List<ChangeSetBusinessObjectLinkDetails> dependants =
        call(facade -> facade.getDependentBusinessObjects(member)).dtlsList;
    // Exactly one dependant is reported, the service's own system, which is not yet a member.
    assertEquals(1, dependants.size());
    assertEquals("TargetSystem/" + ids[0], dependants.get(0).dtls.businessObjectIdentifier);

    ChangeSetBusinessObjectDetails confirm = new ChangeSetBusinessObjectDetails();
    confirm.changeSetID = key.changeSetID;
    confirm.businessObjectIdentifierTabList = dependants.get(0).dtls.businessObjectIdentifier;
    call(facade -> facade.addDependentBusinessObjectsConfirm(confirm));
    assertTrue(members(key).contains("TargetSystem/" + ids[0]));
    // Once the system is a member, the same query reports no dependants.
    assertTrue(call(facade -> facade.getDependentBusinessObjects(member)).dtlsList.isEmpty());
    // One facade instance is used for two transactions; pointing the query at a second set that
    // lacks the system gives one dependant again, so the answer is worked out per call and not
    // carried over from the earlier call.
    MaintainChangeSet reused = MaintainChangeSetFactory.newInstance();
    Transaction.run(() -> reused.getDependentBusinessObjects(member));
    ChangeSetKey other = create(unique("cs"));
    add(other, member.businessObjectIdentifier);
    member.changeSetID = other.changeSetID;
    assertEquals(1, Transaction.run(() -> reused.getDependentBusinessObjects(member)).dtlsList.size());
    // Confirming an empty list is refused.
    confirm.businessObjectIdentifierTabList = "";
    assertThrows(InformationalException.class,
        () -> call(facade -> facade.addDependentBusinessObjectsConfirm(confirm)));
  }

  @Test
  void releaseStoresTheSnapshotOnce() throws Exception {
    ChangeSetKey key = releasedSet(unique("cs"));
    // The snapshot is read straight from the entity layer, not through the facade.
    String xml = ReleasedChangeSetFactory.newInstance().readByChangeSet(key).changeSetContents;
    assertTrue(xml.contains("<ChangeSet xmlns=\"http://www.norvora.com\""), xml);
    // Splitting on the tag gives one more piece than there are tags, as long as the text does not
    // end with the tag: "a<BusinessObject>b<BusinessObject>c" gives 3 pieces, so 2 objects.
    assertEquals(2, xml.split("<BusinessObject>").length - 1, xml);
    // Two instructions are expected, matching the two objects that releasedSet saves.
    assertEquals(2, xml.split("<Instruction>").length - 1, xml);
    // Releasing a set that is already released is refused.
    assertThrows(InformationalException.class, () -> release(key));

    ChangeSetKey unreleased = create(unique("cs"));
    // With the landscape name set to an empty string, releasing a fresh set fails with an
    // AppException; the setting is restored afterwards.
    Jobs.withSetting("norvora.ctm.landscape.name", "", () -> {
      AppException noLandscape = assertThrows(AppException.class, () -> release(unreleased));
      assertTrue(noLandscape.getMessage().contains("landscape name is not configured"));
      return null;
    });
  }

  @Test
  void browseReleasedAndOpenSets() throws Exception {
    ChangeSetKey released = releasedSet(unique("cs"));
    ChangeSetKey open = create(unique("cs"));
    List<Long> releasedIDs = new ArrayList<>();
    for (ChangeSetListDetails row : call(facade -> facade.listReleasedChangeSet()).dtlsList) {
      releasedIDs.add(row.dtls.changeSetID);
    }
    List<Long> openIDs = new ArrayList<>();
    for (ChangeSetListDetails row : call(facade -> facade.listOpenChangeSet()).dtlsList) {
      openIDs.add(row.dtls.changeSetID);
    }
    assertTrue(releasedIDs.contains(released.changeSetID) && openIDs.contains(open.changeSetID));
    // The two lists are disjoint: the released set is never listed as open, and the open set is
    // never listed as released.
    assertFalse(releasedIDs.contains(open.changeSetID) || openIDs.contains(released.changeSetID));

    ReleasedChangeSetDetails view = call(facade -> facade.viewReleasedChangeSet(released));
    assertTrue(view.isReleased);
    // Both objects saved by releasedSet appear in the released view.
    assertEquals(2, view.businessObjectList.dtlsList.size());
    ChangeSetBusinessObjectIdentifier bo = new ChangeSetBusinessObjectIdentifier();
    bo.changeSetID = released.changeSetID;
    bo.businessObjectIdentifier = view.businessObjectList.dtlsList.get(0).dtls.businessObjectIdentifier;
    bo.businessObjectName = view.businessObjectList.dtlsList.get(0).businessObjectName;
    BusinessObjectXMLDocument document = call(facade -> facade.viewBusinessObjectXMLDocument(bo));
    // The document's name is the object's name with ".xml" appended.
    assertEquals(bo.businessObjectName + ".xml", document.businessObjectName);
    // The key is the part of the identifier after the slash; for "TargetSystem/42" the document
    // must hold "<BusinessObjectKey>42</BusinessObjectKey>".
    assertTrue(document.businessObjectXMLDocument.contains("<BusinessObjectKey>"
        + bo.businessObjectIdentifier.split("/")[1] + "</BusinessObjectKey>"));
    assertTrue(call(facade -> facade.viewChangeSetTabDetails(released)).dtls.status.equals("RELEASED"));
  }

  /**
   * Only the ID is filled; versionNo stays at its default.
   */
  private static ChangeSetIDAndVersionDetails idAndVersion(ChangeSetKey key) {
    ChangeSetIDAndVersionDetails details = new ChangeSetIDAndVersionDetails();
    details.changeSetID = key.changeSetID;
    return details;
  }
}
