/*
 * Static helpers: an XOR character transform of a string, decimal rounding of a double, and
 * minutes-seconds-milliseconds formatting of a duration.
 */
package unnamed;

import java.math.BigDecimal;

public abstract class TextUtil2 {
   // Walks the text from the end, XOR-ing characters alternately with two keys.
   public static String xorString(Object value) {
      int key0 = 3 << 3 ^ 5;
      String text = (String)value;
      value = text;
      int length = text.length();
      char[] chars = new char[length];
      int key1 = 5 << 3 ^ 5;
      int pos;
      int loopIndex = pos = length - 1;
      int mask = 1;
      // Working down from the last index, the last character and every second one before it are
      // XORed with mask, which stays 1, and the rest with key1; an empty string gives an empty
      // result.
      do {
         if (loopIndex < 0) {
            break;
         }

         int idx = pos;
         char ch = (char)(((String)value).charAt(idx) ^ mask);
         --pos;
         chars[idx] = ch;
         if (pos < 0) {
            break;
         }

         idx = pos;
         ch = (char)(((String)value).charAt(idx) ^ key1);
         --pos;
         chars[idx] = ch;
         loopIndex = pos;
         mask = 1;
      } while(pos >= 0);

      return new String(chars);
   }

   public static double roundTo(double value, int places) {
      // With zero places values round half away from zero through an int cast, so -2.5 becomes -3.
      if (places == 0) {
         if (value > 0.0) {
            return (double)((int)(value + 0.5));
         } else {
            return (int)(value - 0.5);
         }
      } else if (Double.isNaN(value)) {
         return 0.0;
      } else {
         BigDecimal bd = new BigDecimal(value);
         BigDecimal scaled = bd.setScale(places, 6);
         return scaled.doubleValue();
      }
   }

   public static String formatElapsed(long millis) {
      // 125500 ms gives 2'5.500; nothing is zero-padded, so 61005 gives 1'1.5.
      return millis / 1000L / 60L + "'" + millis / 1000L % 60L + "." + millis % 1000L;
   }
}
