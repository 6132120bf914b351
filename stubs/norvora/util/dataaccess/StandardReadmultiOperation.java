// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.dataaccess;

import java.util.List;

/** Appends each row to a list, keeping at most max rows in the order read. */
public class StandardReadmultiOperation<T> implements ReadmultiOperation<T> {
  private final int max;
  private final List<T> target;
  private final boolean failOnExceedingMax;

  public StandardReadmultiOperation(int max, List<T> target, boolean failOnExceedingMax) {
    this.max = max;
    this.target = target;
    this.failOnExceedingMax = failOnExceedingMax;
  }

  @Override
  public boolean operation(T row) {
    if (target.size() >= max) {
      if (failOnExceedingMax) {
        throw new IllegalStateException("More than " + max + " rows were read.");
      }
      return false;
    }
    target.add(row);
    return true;
  }
}
