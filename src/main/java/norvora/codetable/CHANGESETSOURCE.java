package norvora.codetable;

/**
 * Codes of the change set source code table; each equals the code of the
 * {@link norvora.codetable.impl.CHANGESETSOURCEEntry} constant of the same name.
 */
public final class CHANGESETSOURCE {

  public static final String LOCAL = "LOCAL";

  private CHANGESETSOURCE() {
  }
}
