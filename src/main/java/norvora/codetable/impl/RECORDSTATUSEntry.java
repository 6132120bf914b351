package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;

/**
 * Record status: the logical state of a record.
 */
public final class RECORDSTATUSEntry extends CodeTableEntry {

  /**
   * The name of the code table.
   */
  private static final String kTableName = "RECORDSTATUS";

  public static final RECORDSTATUSEntry CANCELLED =
    new RECORDSTATUSEntry("CANCELLED", "Cancelled");

  private RECORDSTATUSEntry(final String code, final String description) {
    super(kTableName, code, description);
  }

  private static final long serialVersionUID = 1L;
}
