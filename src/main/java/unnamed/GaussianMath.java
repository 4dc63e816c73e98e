/*
 * Static helpers for the error function. erf uses a ten-coefficient exponential fit,
 * erfApproximate a shorter three-term fit, and normalCdf builds the standard normal CDF on top of
 * erf. main prints an erf table, and xorString is a separate character decoder.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

public class GaussianMath {
   public static void main(String[] args) {
      double x = -1.0D;

      // Prints x and erf(x) from -2 in steps of 0.2 using German number formatting, so decimals
      // use a comma and the two columns are split by a semicolon.
      for (x = -2.0D; x < 2.0D; x += 0.2D) {
         double y = erf(x);
         NumberFormat format = NumberFormat.getInstance(Locale.GERMAN);
         System.out.println(format.format(x) + "; " + format.format(y));
      }

   }

   public static double erf(double x) {
      // tau approximates erfc(|x|); the result then applies erf(-x) = -erf(x), giving 1 - tau for
      // x ≥ 0 and tau - 1 below zero.
      double t = 1.0D / (1.0D + 0.5D * Math.abs(x));
      double tau = t * Math.exp(-x * x - 1.26551223D + t * (1.00002368D + t * (0.37409196D + t * (0.09678418D + t * (-0.18628806D + t * (0.27886807D + t * (-1.13520398D + t * (1.48851587D + t * (-0.82215223D + t * 0.17087277D)))))))));
      return x >= 0.0D ? 1.0D - tau : tau - 1.0D;
   }

   public static double normalCdf(double x) {
      // Standard normal CDF, computed as Φ(x) = (1 + erf(x/√2)) / 2.
      return 0.5D * (1.0D + erf(x / Math.sqrt(2.0D)));
   }

   public static double erfApproximate(double x) {
      double t = 1.0D / (1.0D + 0.47047D * Math.abs(x));
      // Same odd-symmetry scheme as erf, but with t = 1/(1 + 0.47047|x|) and three polynomial
      // terms, which trades accuracy for fewer operations.
      double poly = t * (0.3480242D + t * (-0.0958798D + t * 0.7478556D));
      double result = 1.0D - poly * Math.exp(-x * x);
      return x >= 0.0D ? result : -result;
   }

   // Decodes a string by XOR-ing its characters from the end with two alternating keys.
   public static String xorString(Object encoded) {
      int unusedKey = (2 ^ 5) << 4 ^ 5 << 1;
      String text = (String) encoded;
      char[] chars = new char[text.length()];
      int secondKey = 3 << 3 ^ 2;
      int firstKey = (2 ^ 5) << 3 ^ 2;
      // Walking from the end, the last character always takes firstKey and the keys then
      // alternate, so for length 3 positions 2 and 0 use firstKey and position 1 uses secondKey; a
      // null argument fails on length(), and a non-String fails on the cast.
      int index = text.length() - 1;

      while (index >= 0) {
         chars[index] = (char) (text.charAt(index) ^ firstKey);
         --index;
         if (index < 0) {
            break;
         }

         chars[index] = (char) (text.charAt(index) ^ secondKey);
         --index;
      }

      return new String(chars);
   }
}
