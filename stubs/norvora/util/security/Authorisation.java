// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.security;

import java.util.Arrays;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.resources.Configuration;

/** Security identifiers held by users: the setting norvora.security.sids.&lt;user&gt; lists them. */
public final class Authorisation {
  private Authorisation() {
  }

  public static boolean isSIDAuthorised(String securityIdentifier, String userName)
      throws AppException, InformationalException {
    String sids = Configuration.getProperty("norvora.security.sids." + userName);
    return sids != null && Arrays.stream(sids.split(",")).map(String::trim)
        .anyMatch(securityIdentifier::equals);
  }
}
