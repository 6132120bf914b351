// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.persistence;

import norvora.util.exception.InformationalException;

/** An entity that can be inserted. */
public interface Insertable {
  void insert() throws InformationalException;
}
