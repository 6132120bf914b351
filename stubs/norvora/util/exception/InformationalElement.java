// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.exception;

/** One informational message and its kind. */
public class InformationalElement {
  /** The kinds of informational message. */
  public enum InformationalType { kError, kWarning, kInformational }
}
