// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.administration.intf;

import norvora.util.administration.struct.CodeTableAdminListAllItemsAndDefaultOut;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/** Reads code tables. */
public interface CodeTableAdmin {
  /** Every item of the named code table. */
  CodeTableAdminListAllItemsAndDefaultOut listAllItems(String codeTableName)
      throws AppException, InformationalException;
}
