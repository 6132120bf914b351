// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence;

/** Reads and creates entities of one kind. */
public interface StandardDAO<E> {
  /** The entity with that key; a missing key throws RecordNotFoundException. */
  E get(Long id);

  /** A new entity with its defaults set, not yet inserted. */
  E newInstance();
}
