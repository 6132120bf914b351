/*
 * Checks two parts of release document handling: ordering a dependency graph of business objects
 * must refuse a cycle, and two XML parsers must hand back each business object as text that a
 * standard DOM parser reads back with its escaped characters restored. Identifiers come from the
 * shared identifier factory, and they compare equal by type code and key, so they work as map
 * keys.
 */
package norvora.ctm.changeset.externalise.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifierFactoryImpl;
import norvora.util.exception.InformationalException;
import norvora.util.transaction.Transaction;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/** Parts of the release document: the order of its objects and the parsers' copies of them. */
class ReleaseDocumentTest {

  /**
   * Every identifier gets key "1", so identifiers differ only by type code, and two calls with the
   * same type give equal map keys.
   */
  private static BusinessObjectIdentifier id(String type) {
    return BusinessObjectIdentifierFactoryImpl.get().createBusinessObjectIdentifier(type, "1");
  }

  @Test
  void aDependencyCycleIsRefused() throws Exception {
    // A root needs C0; C0 needs C1 ... C9 needs C0 again, and each Ci also needs a leaf Li.
    Map<BusinessObjectIdentifier, List<BusinessObjectIdentifier>> dependencies = new HashMap<>();
    dependencies.put(id("Root"), List.of(id("C0")));
    for (int i = 0; i < 10; i++) {
      // Each Ci depends on its leaf and on the next C; the modulus wraps the last one back, for i
      // = 9: (9 + 1) % 10 = 0, giving C0 and closing the cycle.
      dependencies.put(id("C" + i), List.of(id("L" + i), id("C" + (i + 1) % 10)));
      // Leaves are entered with empty lists so that each appears as a key of its own and not only
      // as a dependency.
      dependencies.put(id("L" + i), List.of());
    }
    BusinessObjectGraph graph = BusinessObjectGraphFactoryImpl.get().createBusinessObjectGraph();
    graph.createBusinessObjectGraph(dependencies);
    // Ordering runs inside Transaction.run; the test needs an InformationalException whose message
    // mentions "cyclic".
    InformationalException cycle = assertThrows(InformationalException.class,
        () -> Transaction.run(graph::getOrderedListOfBusinessObject));
    assertTrue(cycle.getMessage().contains("cyclic"), cycle.getMessage());
  }

  @Test
  void parsersCopyObjectsAsWellFormedXml() throws Exception {
    // The attribute holds an escaped quote and the text holds escaped &, < and >, so a copy that
    // lost its escaping would fail to parse or yield different values.
    String object = "<BusinessObject><BusinessObjectHeader><BusinessObjectIdentifierHeader>"
        + "<BusinessObjectKey>1</BusinessObjectKey><BusinessObjectType>T</BusinessObjectType>"
        + "</BusinessObjectIdentifierHeader></BusinessObjectHeader>"
        + "<Column name=\"a&quot;b\">A&amp;B &lt;c&gt;</Column></BusinessObject>";
    BusinessObjectXMLParserImpl objects = new BusinessObjectXMLParserImpl();
    objects.parseChangeSet("<ChangeSet>" + object + "</ChangeSet>");
    ChangeSetXMLParserImpl changeSet = new ChangeSetXMLParserImpl();
    // This parser gets the same object wrapped in BusinessObjectContent, not placed directly under
    // ChangeSet.
    changeSet.parseChangeSet(
        "<ChangeSet><BusinessObjectContent>" + object + "</BusinessObjectContent></ChangeSet>");
    for (String copy
        : List.of(objects.getBusinessObjectXMLStrings().get(0), changeSet.getBusinessObjectContent())) {
      // Each copy is parsed again from its UTF-8 bytes, and only the first Column element is
      // compared.
      Element column = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
          .parse(new ByteArrayInputStream(copy.getBytes(StandardCharsets.UTF_8)))
          .getElementsByTagName("Column").item(0);
      assertEquals("a\"b", column.getAttribute("name"));
      assertEquals("A&B <c>", column.getTextContent());
    }
  }
}
