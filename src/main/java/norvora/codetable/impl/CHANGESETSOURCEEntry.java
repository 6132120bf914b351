package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;

/**
 * Change set source: whether a change set was made on this system or received from
 * another one.
 */
public final class CHANGESETSOURCEEntry extends CodeTableEntry {

  /**
   * The name of the code table.
   */
  private static final String kTableName = "CHANGESETSOURCE";

  public static final CHANGESETSOURCEEntry LOCAL =
    new CHANGESETSOURCEEntry("LOCAL", "Local");

  public static final CHANGESETSOURCEEntry REMOTE =
    new CHANGESETSOURCEEntry("REMOTE", "Remote");

  private CHANGESETSOURCEEntry(final String code, final String description) {
    super(kTableName, code, description);
  }

  /**
   * Returns the entry with the given code, or null if there is none.
   */
  public static CHANGESETSOURCEEntry get(final String code) {
    return CodeTableEntry.lookup(CHANGESETSOURCEEntry.class, code);
  }

  private static final long serialVersionUID = 1L;
}
