package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;

/**
 * Target system status: the state of a target system and of its services.
 */
public final class TARGETSYSTEMSTATUSEntry extends CodeTableEntry {

  /**
   * The name of the code table.
   */
  private static final String kTableName = "TARGETSYSTEMSTATUS";

  public static final TARGETSYSTEMSTATUSEntry ACTIVE =
    new TARGETSYSTEMSTATUSEntry("ACTIVE", "Active");

  private TARGETSYSTEMSTATUSEntry(final String code, final String description) {
    super(kTableName, code, description);
  }

  /**
   * Returns the entry with the given code, or null if there is none.
   */
  public static TARGETSYSTEMSTATUSEntry get(final String code) {
    return CodeTableEntry.lookup(TARGETSYSTEMSTATUSEntry.class, code);
  }

  private static final long serialVersionUID = 1L;
}
