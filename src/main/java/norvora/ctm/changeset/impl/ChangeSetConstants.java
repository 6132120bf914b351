package norvora.ctm.changeset.impl;

import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

/**
 * Class to hold the constant values used by the change set transport module.
 *
 */
@AccessLevel(AccessLevelType.RESTRICTED)
public final class ChangeSetConstants {

  /**
   * The suffix appended to the name of a change set to name its revert change
   * set. Change set names entered by users must not contain it.
   */
  public static final String kRevertSuffix = "_REVERT";

  /**
   * The start of the comment of a revert change set; the name of the reverted
   * change set follows in quotes.
   */
  public static final String kRevertChangeSetComment =
    "Revert change set of ";

  /**
   * The product version written to the version header of a change set. A
   * change set is accepted only by a system with the same version.
   */
  public static final String kNorvoraVersion = "1.0";

  /**
   * The text shown when no details or name of a business object are
   * available.
   */
  public static final String kLocalizedDetails = "Details not available";

  /** The action key value for true. */
  public static final String kActionKeyTrue = "true";

  /** The action key value for false. */
  public static final String kActionKeyFalse = "false";

  /** The action key of a search for business objects. */
  public static final String kActionKeySearch = "Search";

  /** The action key of saving business objects to a change set. */
  public static final String kActionKeySave = "Save";

  /** The action key of the first apply of a change set. */
  public static final String kInitialApply = "InitialApply";

  /** The action key of an apply of a change set that was applied before. */
  public static final String kSuccessiveApply = "SuccessiveApply";

  /**
   * The name of the deferred process that performs the post-commit actions
   * of an applied business object.
   */
  public static final String kPostCommitProcessName = "CTMPostCommitAction";

  /** The output method of the change set XML. */
  public static final String kXML = "xml";

  /** The output property giving the indentation of the change set XML. */
  public static final String kXMLIndentAmountProperty =
    "{http://xml.apache.org/xslt}indent-amount";

  /** The indentation of the change set XML. */
  public static final String kXMLIndentAmount = "2";

  /** The value yes of an XML output property. */
  public static final String kXMLValueYes = "yes";

  /** The attribute declaring the XML schema instance namespace. */
  public static final String kXMLSchemaAttribute = "xmlns:xsi";

  /** The XML schema instance namespace. */
  public static final String kXMLSchema =
    "http://www.w3.org/2001/XMLSchema-instance";

  /** The attribute giving the schema location of the change set XML. */
  public static final String kXMLSchemaLocationAttribute =
    "xsi:schemaLocation";

  /** The schema location of the change set XML. */
  public static final String kXMLSchemaLocation =
    "http://www.norvora.com ChangeSet.xsd";

  // Default constructor suppression
  private ChangeSetConstants() {
    // No implementation - Default constructor
  }

}
