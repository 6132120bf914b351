// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.message;

import java.io.Serializable;
import java.util.List;

/** A message catalogue entry: catalogue, id and text with placeholders %1, %2, ... */
public class CatEntry implements Serializable {
  private static final long serialVersionUID = 1L;
  private final String catalogue;
  private final String id;
  private final String text;

  public CatEntry(String catalogue, String id, String text) {
    this.catalogue = catalogue;
    this.id = id;
    this.text = text;
  }

  /** The text with each %n replaced by the n-th argument. */
  public String format(List<Object> args) {
    String result = text;
    for (int i = args.size(); i >= 1; i--) {
      result = result.replace("%" + i, String.valueOf(args.get(i - 1)));
    }
    return result;
  }

  @Override
  public String toString() {
    return catalogue + "." + id;
  }
}
