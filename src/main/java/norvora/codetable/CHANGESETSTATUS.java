package norvora.codetable;

/**
 * Codes of the change set status code table; each equals the code of the
 * {@link norvora.codetable.impl.CHANGESETSTATUSEntry} constant of the same name.
 */
public final class CHANGESETSTATUS {

  public static final String OPEN = "OPEN";

  public static final String RELEASED = "RELEASED";

  private CHANGESETSTATUS() {
  }
}
