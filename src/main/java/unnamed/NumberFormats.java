/*
 * Shares two ValueFormatter2 instances: one over an integer format for
 * ValueFormatter2.DEFAULT_LOCALE, and one over DEFAULT, the default-locale format fixed at class
 * load. Each formats its context as a double while holding the wrapped NumberFormat's lock,
 * because NumberFormat is not thread-safe and these instances are shared.
 */
package unnamed;

import java.text.NumberFormat;

/**
 * The number formats shared by the converters.
 */
public final class NumberFormats {
   public static final NumberFormat DEFAULT = NumberFormat.getInstance();

   private static final ValueFormatter2 WHOLE_NUMBERS = formatter(NumberFormat.getIntegerInstance(ValueFormatter2.DEFAULT_LOCALE));
   private static final ValueFormatter2 DECIMALS = formatter(DEFAULT);

   private NumberFormats() {
   }

   /** Formats a number with no fraction digits. */
   public static ValueFormatter2 wholeNumbers() {
      return WHOLE_NUMBERS;
   }

   /** Formats a number with the default number format. */
   public static ValueFormatter2 decimals() {
      return DECIMALS;
   }

   private static ValueFormatter2 formatter(final NumberFormat format) {
      return new ValueFormatter2("") {
         @Override
         public void formatTo(StringBuffer text, Object context) {
            appendTo(text, context);
         }

         @Override
         public void appendTo(StringBuffer text, Object context) {
            synchronized (format) {
               // The integer format rounds half-even, so 2.5 prints as 2; a non-Number context
               // throws ClassCastException.
               text.append(format.format(((Number) context).doubleValue()));
            }
         }
      };
   }
}
