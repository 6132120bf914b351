// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;

/** Carries every validation error raised together in one transaction. */
public class InformationalException extends Exception {
  private static final long serialVersionUID = 1L;
  private final List<String> messages;

  public InformationalException(List<String> messages) {
    super(String.join("\n", messages));
    this.messages = new ArrayList<>(messages);
  }

  public String[] getMessages() {
    return messages.toArray(new String[0]);
  }

  /** All messages, one a line. */
  public String getLocalisedException() {
    return getMessage();
  }
}
