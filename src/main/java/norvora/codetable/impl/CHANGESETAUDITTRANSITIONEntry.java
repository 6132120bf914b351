package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;

/**
 * Change set audit transition: the action a change set audit row records.
 */
public final class CHANGESETAUDITTRANSITIONEntry extends CodeTableEntry {

  /**
   * The name of the code table.
   */
  private static final String kTableName = "CHANGESETAUDITTRANSITION";

  public static final CHANGESETAUDITTRANSITIONEntry OPEN =
    new CHANGESETAUDITTRANSITIONEntry("OPEN", "Open");

  public static final CHANGESETAUDITTRANSITIONEntry RELEASE =
    new CHANGESETAUDITTRANSITIONEntry("RELEASE", "Release");

  public static final CHANGESETAUDITTRANSITIONEntry TRANSPORT =
    new CHANGESETAUDITTRANSITIONEntry("TRANSPORT", "Transport");

  public static final CHANGESETAUDITTRANSITIONEntry CANCEL =
    new CHANGESETAUDITTRANSITIONEntry("CANCEL", "Cancel");

  public static final CHANGESETAUDITTRANSITIONEntry APPLY =
    new CHANGESETAUDITTRANSITIONEntry("APPLY", "Apply");

  private CHANGESETAUDITTRANSITIONEntry(final String code, final String description) {
    super(kTableName, code, description);
  }

  /**
   * Returns the entry with the given code, or null if there is none.
   */
  public static CHANGESETAUDITTRANSITIONEntry get(final String code) {
    return CodeTableEntry.lookup(CHANGESETAUDITTRANSITIONEntry.class, code);
  }

  private static final long serialVersionUID = 1L;
}
