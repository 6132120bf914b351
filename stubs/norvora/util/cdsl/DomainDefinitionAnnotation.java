// Stand-in for the host framework: a small working replacement for the part this module calls.
package norvora.util.cdsl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the domain of a struct field. */
@Retention(RetentionPolicy.RUNTIME)
public @interface DomainDefinitionAnnotation {
  String main();

  boolean mandatory();

  String base();
}
