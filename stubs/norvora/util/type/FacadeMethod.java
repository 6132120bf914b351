// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Describes how the host runs a facade or process method. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FacadeMethod {
  boolean audit();

  String bizDate();

  boolean tx();
}
