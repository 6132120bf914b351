// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.exception;

import java.util.ArrayList;
import java.util.List;
import norvora.util.message.CatEntry;

/** A catalogue entry with its arguments, turned into text on demand. */
public class LocalisableString {
  private final CatEntry catEntry;
  private final List<Object> args = new ArrayList<>();

  public LocalisableString(CatEntry catEntry) {
    this.catEntry = catEntry;
  }

  public LocalisableString arg(Object value) {
    args.add(value);
    return this;
  }

  @Override
  public String toString() {
    return catEntry.format(args);
  }
}
