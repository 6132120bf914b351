// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

import java.io.Serializable;

/** Binary content, such as a file's bytes. */
public class Blob implements Serializable {
  private static final long serialVersionUID = 1L;
  public static final Blob kEmptyBlob = new Blob(new byte[0]);
  private final byte[] bytes;

  public Blob(byte[] bytes) {
    this.bytes = bytes.clone();
  }

  public byte[] copyBytes() {
    return bytes.clone();
  }
}
