// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence.helper;

/** An entity with comments. */
public interface Commented {
  String getComments();

  void setComments(String comments);
}
