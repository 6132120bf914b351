// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.administration.struct;

/** One code-table item. */
public final class CodeTableItemDetails extends norvora.util.type.struct.Struct<CodeTableItemDetails> {
  private static final long serialVersionUID = 1L;
  public String code = "";
  public String description = "";
}
