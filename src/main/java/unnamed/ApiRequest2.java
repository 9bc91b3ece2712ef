/*
 * Runtime-visible method annotation that records an HTTP method name, an optional path that
 * defaults to empty, and whether a body is sent.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ApiRequest2 {

    boolean hasBody() default false;

    String method();

    String path() default "";

}
