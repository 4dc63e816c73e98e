package unnamed;

import java.text.NumberFormat;

/**
 * The number formats shared by the converters.
 */
public final class NumberFormats {
   public static final NumberFormat DEFAULT = NumberFormat.getInstance();

   private NumberFormats() {
   }
}
