/*
 * Holds a change set's numeric ID, a version number and a text indicator as one public-field
 * struct; the constructor fills every field, so none starts null.
 */
package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ChangeSetIDAndVersionDetails extends Struct<ChangeSetIDAndVersionDetails> {
  
  public ChangeSetIDAndVersionDetails() {

    changeSetID = 0L;
    versionNo = 0;
    encryptInd = "";

  }
  
  @DomainDefinitionAnnotation(main = "CHANGE_SET_ID", mandatory = false, base = "INTERNAL_ID")
  public long changeSetID;

  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo;
  
  /**
   * This field is text in the ACTION_ID_PROPERTY domain, not a boolean, so it defaults to an empty
   * string.
   */
  @DomainDefinitionAnnotation(main = "ACTION_ID_PROPERTY", mandatory = false, base = "ACTION_ID_PROPERTY")
  public String encryptInd;
  
  private static final long serialVersionUID = -181136613L;
}
