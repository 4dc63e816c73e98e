/*
 * Compares two finite doubles from their raw IEEE 754 bits and rejects infinities and NaN. Signs
 * decide first, then biased exponents more than one apart, then identical bits; subnormal values
 * are compared by mantissa or through compareNormalToSubnormal, and the remaining normal pairs are
 * expanded and compared as normalized decimal significands. For two negatives each magnitude
 * result is negated, since a larger magnitude then means a smaller value.
 */
package unnamed;

public final class DoubleComparator {
   public static int compare(double a, double b) {
      long rawA = Double.doubleToLongBits(a);
      long rawB = Double.doubleToLongBits(b);
      int exponentA = DoubleExponents.getBiasedExponent(rawA);
      int exponentB = DoubleExponents.getBiasedExponent(rawB);
      // An exponent field of 2047 is all ones, shared by infinities and NaN, so such inputs are
      // rejected with their bit pattern in the message.
      if (exponentA == 2047) {
         throw new IllegalArgumentException(RotationState.decode("") + toHex(a));
      } else if (exponentB == 2047) {
         throw new IllegalArgumentException(HexMessage.decode((Object)"") + toHex(b));
      } else {
         boolean negativeA = rawA < 0L;
         boolean negativeB = rawB < 0L;
         // Differing sign bits settle the order; this also ranks -0.0 below 0.0.
         if (negativeA != negativeB) {
            return negativeA ? -1 : 1;
         } else {
            int difference = exponentA - exponentB;
            int distance = Math.abs(difference);
            // The raw difference is returned and can exceed one in size: exponents 1030 and 1025
            // give 5, or -5 for negatives, so callers should test only the sign.
            if (distance > 1) {
               return negativeA ? -difference : difference;
            } else if (distance != 1 && rawA == rawB) {
               return 0;
            } else if (exponentA == 0) {
               if (exponentB == 0) {
                  // 4503599627370495 masks the low 52 bits, the stored mantissa; with both
                  // exponents zero the mantissas order the magnitudes directly.
                  return compareWithSign(rawA & 4503599627370495L, rawB & 4503599627370495L, negativeA);
               } else {
                  // Arguments are swapped so the normal value comes first, and the result is
                  // negated back.
                  return -compareNormalToSubnormal(rawB, rawA, negativeA);
               }
            } else if (exponentB == 0) {
               return compareNormalToSubnormal(rawA, rawB, negativeA);
            } else {
               // Two normal values with close exponents are expanded with their unbiased exponents
               // and compared as normalized decimal significands.
               ExpandedDouble expandedA = ExpandedDouble.fromBits(rawA, exponentA - 1023);
               ExpandedDouble expandedB = ExpandedDouble.fromBits(rawB, exponentB - 1023);
               Significand significandA = expandedA.toDecimal().normalize();
               Significand significandB = expandedB.toDecimal().normalize();
               difference = significandA.compareTo(significandB);
               return negativeA ? -difference : difference;
            }
         }
      }
   }

   private static int compareWithSign(long a, long b, boolean negative) {
      int result = a > b ? 1 : (a < b ? -1 : 0);
      return negative ? -result : result;
   }

   private static String toHex(double value) {
      return RotationState.decode("") + Long.toHexString(Double.doubleToLongBits(value)).toUpperCase();
   }

   /**
    * Reached only when the normal value's biased exponent is 1. A zero subnormal mantissa ranks
    * the normal value larger. Only when the normal mantissa is at most 7 and the subnormal
    * mantissa at least 4503599627370490 does the subnormal not rank lower: exactly 7 against
    * exactly that value gives 0, the rest rank the subnormal larger. Results are sign-adjusted.
    */
   private static int compareNormalToSubnormal(long normalBits, long subnormalBits, boolean negative) {
      long subnormalMantissa = subnormalBits & 4503599627370495L;
      if (subnormalMantissa == 0L) {
         return negative ? -1 : 1;
      } else {
         long normalMantissa = normalBits & 4503599627370495L;
         if (normalMantissa <= 7L && subnormalMantissa >= 4503599627370490L) {
            return normalMantissa == 7L && subnormalMantissa == 4503599627370490L ? 0 : (negative ? 1 : -1);
         } else {
            return negative ? -1 : 1;
         }
      }
   }
}
