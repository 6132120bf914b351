// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

/** Tells a caller whether the last read that was handed this indicator found its row. */
public class NotFoundIndicator {
  private boolean notFound;

  public boolean isNotFound() {
    return notFound;
  }

  public void setNotFound(boolean notFound) {
    this.notFound = notFound;
  }
}
