/*
 * Gathers one released change set's identity, version, status, source, comments, users, dates,
 * remote-system fields and state flags, plus its linked business objects, into a single flat
 * struct. The constructor sets every string to empty, numbers to zero, booleans to false, and each
 * date to the zero-DateTime constant. It also gives the business-object field a new list, so no
 * field of a fresh instance is null. Every annotated field is optional; the list field has no
 * domain annotation.
 */
package norvora.ctm.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.DateTime;
import norvora.util.type.struct.Struct;

/**
 * This struct holds released change set details.
 */
public final class ReleasedChangeSetDetails extends Struct<ReleasedChangeSetDetails> {


  public ReleasedChangeSetDetails() {

    changeSetName = "";
    systemSource = "";
    releasedBy = "";
    createdBy = "";
    associatedWith = "";
    status = "";
    changeSetID = 0L;
    comments = "";
    versionNo = 0;
    // Dates start at DateTime.kZeroDateTime rather than null, so reading a date before it is
    // assigned yields that constant.
    creationDate = DateTime.kZeroDateTime;
    releasedDate = DateTime.kZeroDateTime;
    isReleased = false;
    isDeleted = false;
    // deletionDate and deletedBy start empty alongside isDeleted being false; the struct does not
    // tie them together, so setting isDeleted leaves these to be filled separately.
    deletionDate = DateTime.kZeroDateTime;
    deletedBy = "";
    releasedByFullName = "";
    deletedByFullName = "";
    createdByFullName = "";
    remoteSystemName = "";
    remoteSystemURL = "";
    isReleasedByUserExists = false;
    isCreatedByUserExists = false;
    isOpen = false;
    isNotReleased = false;
    isApplyWithConfigurationOff = false;
    isRevert = false;
    isApplyWithConfigurationOn = false;

    // Each instance owns its own list object, so business objects added to one struct do not show
    // up in another built by this constructor.
    businessObjectList = new ChangeSetBusinessObjectLinkDetailsList();
    
    // Both encryption fields are text in the ACTION_ID_PROPERTY domain, not booleans, and start
    // empty.
    isEncrypt = ""; 
    isNotEncrypt = "";
  }

  @DomainDefinitionAnnotation(main = "CHANGE_SET_NAME", mandatory = false, base = "CHANGE_SET_NAME")
  public String changeSetName;

  @DomainDefinitionAnnotation(main = "CHANGE_SET_SOURCE", mandatory = false, base = "CODETABLE_CODE")
  public String systemSource;

  /**
   * releasedBy, createdBy and deletedBy hold user names in the SEC_USERNAME base domain; the
   * matching FullName fields are separate fields and are not derived from them here.
   */
  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false, base = "SEC_USERNAME")
  public String releasedBy;

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false, base = "SEC_USERNAME")
  public String createdBy;

  @DomainDefinitionAnnotation(main = "CHANGE_SET_ASSOCIATION", mandatory = false, base = "CHANGE_SET_ASSOCIATION")
  public String associatedWith;

  @DomainDefinitionAnnotation(main = "CHANGE_SET_STATUS", mandatory = false, base = "CODETABLE_CODE")
  public String status;

  /**
   * This field's main domain is INTERNAL_ID, while the other change-set ID fields in this package
   * use CHANGE_SET_ID over the same INTERNAL_ID base.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long changeSetID;

  @DomainDefinitionAnnotation(main = "COMMENTS", mandatory = false, base = "COMMENTS")
  public String comments;

  @DomainDefinitionAnnotation(main = "VERSION_NO", mandatory = false, base = "VERSION_NO")
  public int versionNo;

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime creationDate;

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime releasedDate;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isReleased;

  /**
   * isDeleted uses BOOLEAN_TYPE here, while ChangeSetListDetails declares its isDeleted under
   * NORVORA_INDICATOR; both are plain Java booleans, so copying between them is a direct
   * assignment.
   */
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isDeleted;

  @DomainDefinitionAnnotation(main = "NORVORA_DATETIME", mandatory = false, base = "NORVORA_DATETIME")
  public DateTime deletionDate;

  @DomainDefinitionAnnotation(main = "USER_NAME", mandatory = false, base = "SEC_USERNAME")
  public String deletedBy;

  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String releasedByFullName;
 
  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String deletedByFullName;

  @DomainDefinitionAnnotation(main = "FULL_NAME", mandatory = false, base = "FULL_NAME")
  public String createdByFullName;
  
  @DomainDefinitionAnnotation(main = "REMOTE_SYSTEM_NAME", mandatory = false, base = "REMOTE_SYSTEM_NAME")
  public String remoteSystemName;

  @DomainDefinitionAnnotation(main = "REMOTE_SYSTEM_URL", mandatory = false, base = "REMOTE_SYSTEM_URL")
  public String remoteSystemURL;
  
  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isReleasedByUserExists;

  @DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", mandatory = false, base = "BOOLEAN_TYPE")
  public boolean isCreatedByUserExists;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isOpen;

  /**
   * isNotReleased is independent of isReleased, and isApplyWithConfigurationOff of
   * isApplyWithConfigurationOn; nothing here keeps either pair opposite.
   */
  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isNotReleased;
  
  @DomainDefinitionAnnotation(main="ACTION_ID_PROPERTY", mandatory = false, base = "ACTION_ID_PROPERTY")
  public String isEncrypt;
  
  @DomainDefinitionAnnotation(main="ACTION_ID_PROPERTY", mandatory = false, base = "ACTION_ID_PROPERTY")
  public String isNotEncrypt;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isApplyWithConfigurationOff;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isRevert;

  @DomainDefinitionAnnotation(main = "NORVORA_INDICATOR", mandatory = false, base = "NORVORA_INDICATOR")
  public boolean isApplyWithConfigurationOn;

  public ChangeSetBusinessObjectLinkDetailsList businessObjectList;

  private static final long serialVersionUID = -289324832L;
}
