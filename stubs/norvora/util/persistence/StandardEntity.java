// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence;

/** An entity with a key and a version. */
public interface StandardEntity {
  Long getID();

  Integer getVersionNo();
}
