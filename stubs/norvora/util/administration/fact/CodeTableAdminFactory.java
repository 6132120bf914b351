// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.administration.fact;

import norvora.util.administration.intf.CodeTableAdmin;
import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.administration.struct.CodeTableItemDetails;
import norvora.util.type.CodeTableEntry;

/** Code tables answered from the generated classes norvora.codetable.impl.&lt;NAME&gt;Entry. */
public final class CodeTableAdminFactory {
  private CodeTableAdminFactory() {
  }

  public static CodeTableAdmin newInstance() {
    return codeTableName -> {
      CodeTableAdminListAllItemsAndDefaultOut out = new CodeTableAdminListAllItemsAndDefaultOut();
      Class<? extends CodeTableEntry> entryClass;
      try {
        entryClass = Class.forName("norvora.codetable.impl." + codeTableName.toUpperCase() + "Entry")
            .asSubclass(CodeTableEntry.class);
      } catch (ClassNotFoundException e) {
        return out;
      }
      for (CodeTableEntry entry : CodeTableEntry.entries(entryClass)) {
        CodeTableItemDetails item = new CodeTableItemDetails();
        item.code = entry.getCode();
        item.description = entry.toUserLocaleString();
        out.dtls.add(item);
      }
      return out;
    };
  }
}
