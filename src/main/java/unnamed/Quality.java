package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation type for a service implementing a given quality.
 * <p>
 * Implementers should provide <em>either</em> "{@value #FAST_VALUE}" <em>or</em>
 * "{@value #STRONG_VALUE}". Effectively leading to the following formula:
 * <blockquote><code>
 *   {@link #value()} = "{@value #FAST_VALUE}" | "{@value #STRONG_VALUE}"
 * </code></blockquote>
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Quality {
    String FAST_VALUE   = "fast";
    String STRONG_VALUE = "strong";

    String value();
}
