// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a type that other modules implement or extend. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Implementable {
}
