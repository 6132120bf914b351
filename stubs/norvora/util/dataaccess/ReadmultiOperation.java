// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.dataaccess;

/** Receives the rows of a multi-row read one at a time. */
public interface ReadmultiOperation<T> {
  /** Takes one row; false stops the read. */
  boolean operation(T row);
}
