/*
 * Holds a change set's XML content as a Blob together with the change set's name, both optional in
 * their domains.
 */
package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.Blob;
import norvora.util.type.struct.Struct;

public final class ChangeSetXMLDocument extends Struct<ChangeSetXMLDocument> {
  
  public ChangeSetXMLDocument() {

    // The shared empty-Blob constant is used instead of null, so the field can be read before
    // content is assigned.
    changeSetXMLDocument = Blob.kEmptyBlob;
    changeSetName = "";

  }
  
  @DomainDefinitionAnnotation(main = "XML_BLOB", mandatory = false, base = "XML_BLOB")
  public Blob changeSetXMLDocument;

  @DomainDefinitionAnnotation(main = "CHANGE_SET_NAME", mandatory = false, base = "CHANGE_SET_NAME")
  public String changeSetName;

  private static final long serialVersionUID = -1120500671L;
}
