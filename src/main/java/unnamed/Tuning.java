/*
 * Annotation for types, methods and constructors that takes a string value and offers three named
 * constants for it. CLASS retention keeps it in class files, but it cannot be read through
 * reflection at run time.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR })
public @interface Tuning {
	String MAXIMUM = "maximum";
	String NORMAL = "normal";
	String DISABLE = "disable";
	String value();
}
