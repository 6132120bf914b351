/*
 * Tests moving released sets between systems. A released set is transported over SOAP to a second
 * JVM, received directly through the transport service, exported as plain or Base64 XML, and
 * uploaded back. The receive and upload tests take this system's own released XML and change the
 * change-set name with renamed, so the same data can store it as an incoming set without clashing
 * with the original. Each path is checked for the transport type it records in the set's history:
 * AUTO, MANEXPORT or MANIMPORT.
 */
package norvora.ctm.facade;

import static norvora.ctm.facade.Jobs.call;
import static norvora.ctm.facade.Jobs.releasedSet;
import static norvora.ctm.facade.Jobs.targetSystem;
import static norvora.ctm.facade.Jobs.unique;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import norvora.core.impl.EnvVars;
import norvora.ctm.facade.struct.ChangeSetIDAndVersionDetails;
import norvora.ctm.facade.struct.ChangeSetListDetails;
import norvora.ctm.facade.struct.ChangeSetTransportHistoryDetails;
import norvora.ctm.facade.struct.ChangeSetXMLDocument;
import norvora.ctm.facade.struct.ChangeSetXMLEncryptionDetails;
import norvora.ctm.facade.struct.TargetSystemDetails;
import norvora.ctm.facade.struct.TransportStatusDetails;
import norvora.ctm.sl.entity.fact.ReleasedChangeSetFactory;
import norvora.ctm.sl.entity.struct.ChangeSetKey;
import norvora.ctm.ws.publiclayer.bs.fact.TransportServiceFactory;
import norvora.util.exception.AppRuntimeException;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.Transaction;
import norvora.util.type.Blob;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** Transport, receive, export and import. */
class TwoSystemJobsTest {

  /** The released XML of a set, under another change-set name. */
  private static String renamed(ChangeSetKey key, String name, String newName) throws Exception {
    // Only the name in the CDATA section just before the closing ChangeSetIdentifier tag is
    // replaced; if that text is absent, the XML comes back unchanged.
    return ReleasedChangeSetFactory.newInstance().readByChangeSet(key).changeSetContents.replace(
        "<![CDATA[" + name + "]]></ChangeSetIdentifier>",
        "<![CDATA[" + newName + "]]></ChangeSetIdentifier>");
  }

  private static Document parse(String xml) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Namespace awareness is turned on because the change-set XML declares a default namespace.
    factory.setNamespaceAware(true);
    return factory.newDocumentBuilder().parse(
        new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
  }

  /**
   * Answers the first released row with exactly this name, or null, which the tests use to show
   * that a refused set was not stored.
   */
  private static ChangeSetListDetails released(String name) throws Exception {
    for (ChangeSetListDetails row : call(facade -> facade.listReleasedChangeSet()).dtlsList) {
      if (row.dtls.changeSetName.equals(name)) {
        return row;
      }
    }
    return null;
  }

  /**
   * The transport types are listed in the order the history lists them.
   */
  private static List<String> transportTypes(long changeSetID) throws Exception {
    ChangeSetKey key = new ChangeSetKey();
    key.changeSetID = changeSetID;
    List<String> types = new ArrayList<>();
    for (ChangeSetTransportHistoryDetails row
        : call(facade -> facade.listChangeSetTransportHistory(key)).dtlsList) {
      types.add(row.dtls.transportType);
    }
    return types;
  }

  @Test
  void transportToAReceiverBehindSoap() throws Exception {
    int port;
    // Binding port 0 lets the operating system pick a free port, which is released when the try
    // ends so the receiver can bind it.
    try (ServerSocket free = new ServerSocket(0)) {
      port = free.getLocalPort();
    }
    // The receiver is a separate JVM on the same class path, named "receiver" and given the
    // landscape "testlandscape"; its output is discarded.
    Process receiver = new ProcessBuilder(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"),
        "-Dnorvora.system.name=receiver", "-Dnorvora.ctm.landscape.name=testlandscape",
        "norvora.example.Console").redirectErrorStream(true)
        .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    try (OutputStream in = receiver.getOutputStream()) {
      // The receiver is told on its standard input to serve on the chosen port; the stream stays
      // open until the try block ends.
      in.write(("serve " + port + "\n").getBytes(StandardCharsets.UTF_8));
      in.flush();
      // The port is probed every 200 ms for up to 60 seconds, and the first connection that
      // succeeds ends the wait.
      long deadline = System.currentTimeMillis() + 60_000;
      while (true) {
        try (Socket probe = new Socket("localhost", port)) {
          break;
        } catch (java.io.IOException notYet) {
          assertTrue(System.currentTimeMillis() < deadline, "the receiver did not start");
          Thread.sleep(200);
        }
      }
      String system = unique("receiver");
      // The target system's root URL points at the receiver's port.
      targetSystem(system, "http://localhost:" + port);
      TargetSystemDetails target = new TargetSystemDetails();
      target.dtls.systemName = system;
      ChangeSetKey first = releasedSet(unique("cs"));
      ChangeSetKey second = releasedSet(unique("cs"));
      // A successful transport answers the name of the target system.
      assertEquals(system, call(facade -> facade.transportChangeSet(first, target)).systemName);
      call(facade -> facade.transportChangeSet(second, target));

      TransportStatusDetails status = new TransportStatusDetails();
      status.changeSetID = second.changeSetID;
      status.systemName = system;
      String message =
          call(facade -> facade.getTransportStatus(status)).dtls.get(0).informationalMsgText;
      assertTrue(message.contains(system), message);
      // The second set has a single history row, of type AUTO.
      assertEquals(List.of("AUTO"), transportTypes(second.changeSetID));

      // Sending the first set again is refused because the receiver already holds it.
      InformationalException again = assertThrows(InformationalException.class,
          () -> call(facade -> facade.transportChangeSet(first, target)));
      assertTrue(again.getMessage().contains("already exists"), again.getMessage());
      // A system name with no registered service is refused with "No active transport service".
      target.dtls.systemName = unique("nowhere");
      InformationalException unknown = assertThrows(InformationalException.class,
          () -> call(facade -> facade.transportChangeSet(first, target)));
      assertTrue(unknown.getMessage().contains("No active transport service"), unknown.getMessage());
    } finally {
      receiver.destroy();
    }
  }

  @Test
  void transportNeedsThisSystemsName() throws Exception {
    String system = unique("receiver");
    targetSystem(system, "http://localhost:1");
    TargetSystemDetails target = new TargetSystemDetails();
    target.dtls.systemName = system;
    ChangeSetKey key = releasedSet(unique("cs"));
    // With this system's name set to "noname", the transport is refused because the source system
    // is not identified.
    Jobs.withSetting(EnvVars.ENV_SYSTEM_NAME, "noname", () -> {
      InformationalException unnamed = assertThrows(InformationalException.class,
          () -> call(facade -> facade.transportChangeSet(key, target)));
      assertTrue(unnamed.getMessage().contains("source system of the change set is not identified"),
          unnamed.getMessage());
      return null;
    });
  }

  @Test
  void receiveStoresTheSetOrAnswersTheError() throws Exception {
    String name = unique("cs");
    ChangeSetKey key = releasedSet(name);
    String newName = unique("in");
    Document request = parse(renamed(key, name, newName));

    // The transport service is called directly in a transaction, without SOAP; the first child of
    // the answer's root element carries the success attribute.
    Element ok = (Element) Transaction.run(() -> TransportServiceFactory.newInstance()
        .receiveChangeSet(request)).getDocumentElement().getFirstChild();
    assertEquals("true", ok.getAttribute("success"));
    ChangeSetListDetails stored = released(newName);
    assertTrue(stored.isRemote && stored.hasBusinessObjects);
    // The stored set records its sender as "testsystem" and has a single AUTO history row.
    assertEquals("testsystem", stored.dtls.remoteSystemName);
    assertEquals(List.of("AUTO"), transportTypes(stored.dtls.changeSetID));

    // The same request a second time does not throw: it answers success="false" with "already
    // exists" in the text.
    Element refused = (Element) Transaction.run(() -> TransportServiceFactory.newInstance()
        .receiveChangeSet(request)).getDocumentElement().getFirstChild();
    assertEquals("false", refused.getAttribute("success"));
    assertTrue(refused.getTextContent().contains(newName + " already exists"),
        refused.getTextContent());
  }

  @Test
  void receiveRefusesAnotherLandscapeOrVersionOrAnInvalidDocument() throws Exception {
    String name = unique("cs");
    ChangeSetKey key = releasedSet(name);
    // Each case gives the text to replace, its replacement, and the error expected; the third
    // removes the locale header entirely, so the document fails the schema.
    String[][] cases = {
      {"<LandscapeName>testlandscape<", "<LandscapeName>other<", "does not match the landscape"},
      {"<VersionHeader>1.0<", "<VersionHeader>0.9<", "different product version"},
      {"<LocaleHeader>en</LocaleHeader>", "", "does not conform to the change set schema"}};
    for (String[] change : cases) {
      String newName = unique("in");
      String xml = renamed(key, name, newName).replace(change[0], change[1]);
      // Checks that the replacement took effect, so that no case passes without changing the XML.
      assertTrue(!xml.contains(change[0]), change[0]);
      Document request = parse(xml);
      Element section = (Element) Transaction.run(() -> TransportServiceFactory.newInstance()
          .receiveChangeSet(request)).getDocumentElement().getFirstChild();
      assertEquals("false", section.getAttribute("success"));
      assertTrue(section.getTextContent().contains(change[2]), section.getTextContent());
      // A refused receive stores no set under the new name.
      assertEquals(null, released(newName));
    }
  }

  @Test
  void exportPlainAndEncoded() throws Exception {
    ChangeSetKey key = releasedSet(unique("cs"));
    String stored = ReleasedChangeSetFactory.newInstance().readByChangeSet(key).changeSetContents;
    ChangeSetXMLEncryptionDetails plain = new ChangeSetXMLEncryptionDetails();
    plain.changeSetID = key.changeSetID;
    // With no encryption flag, the exported bytes equal the stored XML exactly.
    ChangeSetXMLDocument file = call(facade -> facade.getChangeSetXMLDocument(plain));
    assertEquals(stored, new String(file.changeSetXMLDocument.copyBytes(), StandardCharsets.UTF_8));
    assertTrue(file.changeSetName.endsWith(".xml"));

    ChangeSetIDAndVersionDetails encrypted = new ChangeSetIDAndVersionDetails();
    encrypted.changeSetID = key.changeSetID;
    // With encryptInd "true", the export is Base64; the MIME decoder is used because it tolerates
    // line breaks within the encoding.
    encrypted.encryptInd = "true";
    byte[] encoded = call(facade -> facade.export(encrypted)).changeSetXMLDocument.copyBytes();
    assertEquals(stored, new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8));
    // As the user "guest", the encoded export is refused with "not authorised".
    Jobs.withSetting("norvora.program.user", "guest", () -> {
      InformationalException refused = assertThrows(InformationalException.class,
          () -> call(facade -> facade.export(encrypted)));
      assertTrue(refused.getMessage().contains("not authorised"), refused.getMessage());
      return null;
    });
    // Three export calls were made and one was refused, and exactly two MANEXPORT rows remain.
    assertEquals(List.of("MANEXPORT", "MANEXPORT"), transportTypes(key.changeSetID));
  }

  @Test
  void importPlainAndEncodedFiles() throws Exception {
    String name = unique("cs");
    ChangeSetKey key = releasedSet(name);
    String plainName = unique("in");
    String encodedName = unique("in");
    ChangeSetXMLDocument upload = new ChangeSetXMLDocument();
    // The same released XML is uploaded twice under two new names: first as plain bytes, then
    // Base64-encoded without line breaks.
    upload.changeSetXMLDocument =
        new Blob(renamed(key, name, plainName).getBytes(StandardCharsets.UTF_8));
    Jobs.run(facade -> facade.uploadChangeSetXMLDocument(upload));
    upload.changeSetXMLDocument = new Blob(Base64.getEncoder()
        .encode(renamed(key, name, encodedName).getBytes(StandardCharsets.UTF_8)));
    Jobs.run(facade -> facade.uploadChangeSetXMLDocument(upload));
    for (String imported : new String[] {plainName, encodedName}) {
      ChangeSetListDetails row = released(imported);
      assertTrue(row.isRemote);
      assertEquals(List.of("MANIMPORT"), transportTypes(row.dtls.changeSetID));
    }

    // The upload still holds the encoded file, so uploading it again is refused with a message
    // naming encodedName.
    InformationalException twice = assertThrows(InformationalException.class,
        () -> Jobs.run(facade -> facade.uploadChangeSetXMLDocument(upload)));
    assertTrue(twice.getMessage().contains(encodedName), twice.getMessage());
    // An empty file is refused with an InformationalException.
    upload.changeSetXMLDocument = Blob.kEmptyBlob;
    assertThrows(InformationalException.class,
        () -> Jobs.run(facade -> facade.uploadChangeSetXMLDocument(upload)));
    String malformedName = unique("in");
    // Renaming the closing tag breaks the XML, so parsing fails with an AppRuntimeException and no
    // set is stored.
    upload.changeSetXMLDocument = new Blob(renamed(key, name, malformedName)
        .replace("</RevertHeader>", "</Revert>").getBytes(StandardCharsets.UTF_8));
    assertThrows(AppRuntimeException.class,
        () -> Jobs.run(facade -> facade.uploadChangeSetXMLDocument(upload)));
    assertEquals(null, released(malformedName));
  }
}
