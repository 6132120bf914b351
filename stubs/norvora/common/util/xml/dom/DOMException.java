// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.common.util.xml.dom;

/** An XML document the host refuses. */
public class DOMException extends Exception {
  private static final long serialVersionUID = 1L;

  public DOMException(String message) {
    super(message);
  }
}
