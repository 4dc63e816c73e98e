/*
 * Wraps a final BigDecimal as a field element, with a mutable scale and rounding mode that only
 * divide reads. Every constructor hands its arguments to the matching BigDecimal constructor and
 * resets the scale to 64 and the rounding mode to HALF_UP. add, subtract and multiply are exact
 * and return new instances with those defaults, not the receiver's settings.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

public class DecimalValue implements FieldElement<DecimalValue>, Comparable<DecimalValue>, Serializable {
   public static final DecimalValue ONE_VALUE = new DecimalValue(BigDecimal.ONE);
   private RoundingMode roundingMode;
   private static final long SERIAL_VERSION_UID = 4984534880991310382L;
   public static final DecimalValue ZERO_VALUE = new DecimalValue(BigDecimal.ZERO);
   /**
    * Digits kept after the decimal point in quotients from divide; 64 unless changed with
    * setScale.
    */
   private int scale;
   private final BigDecimal value;

   public DecimalValue(String text, MathContext mc) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(text, mc);
   }

   public DecimalValue(int number, MathContext mc) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(number, mc);
   }

   @Override
   public int hashCode() {
      // Hashes the BigDecimal alone, matching equals, which also ignores scale and rounding
      // settings.
      return this.value.hashCode();
   }

   public DecimalValue(char[] chars, MathContext mc) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(chars, mc);
   }

   public Producer<DecimalValue> getField() {
      return SingletonValue.getInstance();
   }

   public DecimalValue add(DecimalValue other) {
      return new DecimalValue(this.value.add(other.value));
   }

   public DecimalValue(char[] chars, int offset, int length) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(chars, offset, length);
   }

   public DecimalValue multiply(DecimalValue other) {
      return new DecimalValue(this.value.multiply(other.value));
   }

   public DecimalValue subtract(DecimalValue other) {
      return new DecimalValue(this.value.subtract(other.value));
   }

   public DecimalValue(long number, MathContext mc) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(number, mc);
   }

   public DecimalValue(BigInteger unscaled, int scale, MathContext mc) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(unscaled, scale, mc);
   }

   public double doubleValue() {
      return this.value.doubleValue();
   }

   public DecimalValue(BigInteger unscaled, MathContext mc) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(unscaled, mc);
   }

   public DecimalValue(int number) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(number);
   }

   public DecimalValue(BigInteger unscaled, int scale) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(unscaled, scale);
   }

   public DecimalValue(double number, MathContext mc) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(number, mc);
   }

   public DecimalValue(char[] chars) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(chars);
   }

   public RoundingMode getRoundingMode() {
      return this.roundingMode;
   }

   public DecimalValue(char[] chars, int offset, int length, MathContext mc) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(chars, offset, length, mc);
   }

   @Override
   public boolean equals(Object other) {
      // Follows BigDecimal.equals, which also compares scale, so 2.0 and 2.00 are unequal here
      // even though compareTo returns 0.
      if (this == other) {
         return true;
      } else {
         if (other instanceof DecimalValue) {
            return this.value.equals(((DecimalValue)other).value);
         }

         return false;
      }
   }

   public int getScale() {
      return this.scale;
   }

   /**
    * Without a MathContext the double's full binary expansion is kept, so 0.1 becomes
    * 0.1000000000000000055511151231257827021181583404541015625.
    */
   public DecimalValue(double number) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(number);
   }

   public DecimalValue(long number) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(number);
   }

   public DecimalValue(BigInteger number) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(number);
   }

   public void setScale(int scale) {
      this.scale = scale;
   }

   public BigDecimal getValue() {
      return this.value;
   }

   public DecimalValue(String text) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      this.value = new BigDecimal(text);
   }

   public int compareTo(DecimalValue other) {
      // Orders by numeric value only, so it disagrees with equals for values that differ just in
      // BigDecimal scale.
      return this.value.compareTo(other.value);
   }

   public DecimalValue(BigDecimal number) {
      this.roundingMode = RoundingMode.HALF_UP;
      this.scale = 64;
      // Stores the given BigDecimal itself, without rounding.
      this.value = number;
   }

   /**
    * Rounds the quotient to this instance's scale and rounding mode: with the defaults, 1 divided
    * by 3 gives 0. followed by 64 threes, and 2 divided by 3 ends in 7 under HALF_UP. A zero
    * divisor throws ArithmeticException.
    */
   public DecimalValue divide(DecimalValue other) throws ArithmeticException {
      return new DecimalValue(this.value.divide(other.value, this.scale, this.roundingMode));
   }

   /**
    * Affects only later divide calls on this instance, not values already produced.
    */
   public void setRoundingMode(RoundingMode mode) {
      this.roundingMode = mode;
   }
}
