// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.administration.struct;

import norvora.util.type.ValueList;

/** The items of one code table. */
public final class CodeTableAdminListAllItemsAndDefaultOut
    extends norvora.util.type.struct.Struct<CodeTableAdminListAllItemsAndDefaultOut> {
  private static final long serialVersionUID = 1L;
  public final ValueList<CodeTableItemDetails> dtls =
      new ValueList<CodeTableItemDetails>(CodeTableItemDetails.class);
}
