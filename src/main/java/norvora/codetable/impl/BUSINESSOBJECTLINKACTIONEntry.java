package norvora.codetable.impl;

import norvora.util.type.CodeTableEntry;

/**
 * Business object link action: whether a business object was added to or deleted from a
 * change set.
 */
public final class BUSINESSOBJECTLINKACTIONEntry extends CodeTableEntry {

  /**
   * The name of the code table.
   */
  private static final String kTableName = "BUSINESSOBJECTLINKACTION";

  public static final BUSINESSOBJECTLINKACTIONEntry ADD =
    new BUSINESSOBJECTLINKACTIONEntry("ADD", "Add");

  public static final BUSINESSOBJECTLINKACTIONEntry DELETE =
    new BUSINESSOBJECTLINKACTIONEntry("DELETE", "Delete");

  private BUSINESSOBJECTLINKACTIONEntry(final String code, final String description) {
    super(kTableName, code, description);
  }

  /**
   * Returns the entry with the given code, or null if there is none.
   */
  public static BUSINESSOBJECTLINKACTIONEntry get(final String code) {
    return CodeTableEntry.lookup(BUSINESSOBJECTLINKACTIONEntry.class, code);
  }

  private static final long serialVersionUID = 1L;
}
