/*
 * Declares serializable text exposing getText and a Locale-specific localize result.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;

public interface LocalizedText extends Serializable {
   String localize(Locale locale);

   String getText();
}
