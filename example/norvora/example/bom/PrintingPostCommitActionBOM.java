package norvora.example.bom;

import norvora.util.ctm.bom.PostCommitActionBOM;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectIdentifier;
import norvora.util.ctm.bom.businessobjectidentifier.BusinessObjectType;
import norvora.util.exception.AppRuntimeException;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * A sample business object module of the host's example: after a business object of its type is
 * committed, it prints one line, {@code post-commit: <identifier> <action> <document>}, with the
 * document as compact XML. The post-commit registry keys modules by type, so there is one
 * instance per sample type.
 */
public class PrintingPostCommitActionBOM implements PostCommitActionBOM {

  /** The business object type this instance handles. */
  private final BusinessObjectType type;

  public PrintingPostCommitActionBOM(final BusinessObjectType type) {
    this.type = type;
  }

  @Override
  public BusinessObjectType getType() {
    return type;
  }

  @Override
  public int getOffset() {
    return 0;
  }

  @Override
  public void postCommit(BusinessObjectIdentifier boIdentifier, String action,
    Document document) {
    final StringWriter xml = new StringWriter();
    try {
      final Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.setOutputProperty(OutputKeys.INDENT, "no");
      transformer.transform(new DOMSource(document), new StreamResult(xml));
    } catch (TransformerException e) {
      throw new AppRuntimeException(e);
    }
    // The stored document may be indented; whitespace between tags is dropped.
    System.out.println("post-commit: " + boIdentifier + " " + action + " "
      + xml.toString().replaceAll(">\\s+<", "><").trim());
  }
}
