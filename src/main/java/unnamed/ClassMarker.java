package unnamed;

import java.lang.annotation.Documented;

/**
 * Marks a class as internal: not meant for use outside its library.
 */
@Documented
public @interface ClassMarker {
}
