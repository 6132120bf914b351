package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;

/**
 * Change set status: the life-cycle state of a change set.
 */
public final class CHANGESETSTATUSEntry extends CodeTableEntry {

  /**
   * The name of the code table.
   */
  private static final String kTableName = "CHANGESETSTATUS";

  public static final CHANGESETSTATUSEntry OPEN =
    new CHANGESETSTATUSEntry("OPEN", "Open");

  public static final CHANGESETSTATUSEntry RELEASED =
    new CHANGESETSTATUSEntry("RELEASED", "Released");

  public static final CHANGESETSTATUSEntry CANCELLED =
    new CHANGESETSTATUSEntry("CANCELLED", "Cancelled");

  private CHANGESETSTATUSEntry(final String code, final String description) {
    super(kTableName, code, description);
  }

  /**
   * Returns the entry with the given code, or null if there is none.
   */
  public static CHANGESETSTATUSEntry get(final String code) {
    return CodeTableEntry.lookup(CHANGESETSTATUSEntry.class, code);
  }

  private static final long serialVersionUID = 1L;
}
