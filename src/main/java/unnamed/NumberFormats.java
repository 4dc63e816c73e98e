package unnamed;

import java.text.NumberFormat;

/**
 * The number formats shared by the converters.
 */
public final class NumberFormats {
   public static final NumberFormat DEFAULT = NumberFormat.getInstance();

   private static final ValueFormatter2 WHOLE_NUMBERS = digits(0);
   private static final ValueFormatter2 DECIMALS = digits(10);

   private NumberFormats() {
   }

   /** Formats a number with no fraction digits and no grouping. */
   public static ValueFormatter2 wholeNumbers() {
      return WHOLE_NUMBERS;
   }

   /** Formats a number with up to ten fraction digits and no grouping. */
   public static ValueFormatter2 decimals() {
      return DECIMALS;
   }

   private static ValueFormatter2 digits(final int fractionDigits) {
      final NumberFormat format = NumberFormat.getNumberInstance(ValueFormatter2.DEFAULT_LOCALE);
      format.setGroupingUsed(false);
      format.setMaximumFractionDigits(fractionDigits);
      return new ValueFormatter2("") {
         @Override
         public void formatTo(StringBuffer text, Object context) {
            appendTo(text, context);
         }

         @Override
         public synchronized void appendTo(StringBuffer text, Object context) {
            text.append(format.format(((Number) context).doubleValue()));
         }
      };
   }
}
