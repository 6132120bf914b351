/*
 * Wraps a change set's stored details record with state flags, the creator's full name and two
 * text indicators in one list entry. The constructor sets every boolean to false and both names
 * and indicators to empty text. It also creates a new nested details record, so no field of a
 * fresh instance is null. Every annotated field is optional in its domain.
 */
package norvora.ctm.facade.struct;

import norvora.ctm.sl.entity.struct.ChangeSetDtls;
import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

public final class ChangeSetListDetails extends Struct<ChangeSetListDetails> {
  
  public ChangeSetListDetails() {

    // Each instance gets its own details object, so two entries built by this constructor never
    // share one; replacing dtls afterwards is up to the caller.
    dtls = new ChangeSetDtls();
    isReleased = false;
    isDeleted = false;
    isApplyWithConfigurationOn = false;
    // isReleased and isNotReleased are separate fields, as are the two apply-with-configuration
    // flags; nothing here keeps either pair opposite, so whoever fills the struct must set both.
    isNotReleased = false;
    hasBusinessObjects = false;
    isApplyWithConfigurationOff = false;
    isOpen = false;
    isRevert = false;
    createdByFullName = "";
    isRemote = false;
    isCreatedByUserExists = false;
    
    // isEncrypt and isNotEncrypt hold text in the ACTION_ID_PROPERTY domain, not booleans, and
    // start empty.
    isEncrypt = ""; 
    isNotEncrypt = "";
  }
  
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isReleased;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isDeleted;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isApplyWithConfigurationOn;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isNotReleased;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean hasBusinessObjects;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isApplyWithConfigurationOff;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isOpen;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isRevert;

  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String createdByFullName;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isRemote;

  /**
   * This flag uses the BOOLEAN_TYPE domain, while the other flags in this struct use
   * NORVORA_INDICATOR.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isCreatedByUserExists;
  
  @DomainDefinitionAnnotation(main="ACTION_ID_PROPERTY", mandatory = false, base = "ACTION_ID_PROPERTY")
  public String isEncrypt;
  
  @DomainDefinitionAnnotation(main="ACTION_ID_PROPERTY", mandatory = false, base = "ACTION_ID_PROPERTY")
  public String isNotEncrypt;
  
  public ChangeSetDtls dtls;

  private static final long serialVersionUID = 2123484240L;
}
