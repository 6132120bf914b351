package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;

/**
 * Transport type: how a change set was moved between systems.
 */
public final class TRANSPORTTYPEEntry extends CodeTableEntry {

  /**
   * The name of the code table.
   */
  private static final String kTableName = "TRANSPORTTYPE";

  public static final TRANSPORTTYPEEntry AUTOMATIC =
    new TRANSPORTTYPEEntry("AUTO", "Automatic");

  public static final TRANSPORTTYPEEntry MANUAL_EXPORT =
    new TRANSPORTTYPEEntry("MANEXPORT", "Manual Export");

  public static final TRANSPORTTYPEEntry MANUAL_IMPORT =
    new TRANSPORTTYPEEntry("MANIMPORT", "Manual Import");

  private TRANSPORTTYPEEntry(final String code, final String description) {
    super(kTableName, code, description);
  }

  /**
   * Returns the entry with the given code, or null if there is none.
   */
  public static TRANSPORTTYPEEntry get(final String code) {
    return CodeTableEntry.lookup(TRANSPORTTYPEEntry.class, code);
  }

  private static final long serialVersionUID = 1L;
}
