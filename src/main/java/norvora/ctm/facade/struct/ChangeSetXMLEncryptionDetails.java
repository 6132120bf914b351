/*
 * Records whether a change set's XML is encrypted, together with the change set's numeric ID and
 * name; the constructor defaults it to not encrypted, ID zero and an empty name.
 */
package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * This struct holds change set xml encryption information.
 */
public final class ChangeSetXMLEncryptionDetails extends Struct<ChangeSetXMLEncryptionDetails> {
  
  public ChangeSetXMLEncryptionDetails() {
    XMLEncryptionIndicator = false;
    changeSetID = 0L;
    changeSetName = "";
  }
  
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean XMLEncryptionIndicator;

  /**
   * Zero is only the constructor default; the struct itself does not check that a real ID has been
   * set.
   */
  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false, base = "INTERNAL_ID")
  public long changeSetID;

  @DomainDefinitionAnnotation(main = "CHANGE_SET_NAME", mandatory = false, base = "CHANGE_SET_NAME")
  public String changeSetName;
 
  private static final long serialVersionUID = 539741426L;
}
