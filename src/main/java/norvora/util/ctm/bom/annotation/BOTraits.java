package norvora.util.ctm.bom.annotation;

import norvora.util.ctm.bom.businessobjectinformation.DeletionMode;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The traits of a business object type, declared on the class of its
 * informational business object module.
 *
 */
@AccessLevel(AccessLevelType.EXTERNAL)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BOTraits {

  /**
   * How business objects of the type are deleted.
   *
   * @return The deletion mode.
   */
  DeletionMode deletionMode() default DeletionMode.LOGICAL;

}
