// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

/** The informational messages of one transaction. */
public class InformationalManager {
  private final List<String> messages = new ArrayList<>();

  public void addInformationalMsg(LocalisableString message, String fieldReference,
      InformationalElement.InformationalType type) {
    messages.add(message.toString());
  }

  public void addInformationalMsg(AppException message, String fieldReference,
      InformationalElement.InformationalType type) {
    messages.add(message.getMessage());
  }

  /** Every message held, in the order added. */
  public String[] obtainInformationalAsString() {
    return messages.toArray(new String[0]);
  }
}
