// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence.helper;

/** An entity with a name. */
public interface Named {
  String getName();

  void setName(String name);
}
