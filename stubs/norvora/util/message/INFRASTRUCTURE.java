// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.message;

/** The host's own messages. */
public final class INFRASTRUCTURE {
  public static final CatEntry ID_UNHANDLED =
      new CatEntry("INFRASTRUCTURE", "ID_UNHANDLED", "An unhandled error occurred.");
  public static final CatEntry ID_RECORD_CHANGED = new CatEntry("INFRASTRUCTURE",
      "ID_RECORD_CHANGED", "The record has been changed by another user. Refresh and try again.");

  private INFRASTRUCTURE() {
  }
}
