/*
 * Accepts a value only when it is strictly below the threshold, so a value equal to the threshold
 * fails.
 */
package unnamed;

public final class LessThanPredicate extends Measurement2 {
   public final double threshold;

   public LessThanPredicate(double t) {
      threshold = t;
   }

   @Override
   public boolean isValidValue(double v) {
      return v < threshold;
   }
}
