/*
 * Extends MomentStatistics with one more accumulator, kept in covariance, which is what getResult
 * returns. It is NaN after construction or reset. Each add saves the superclass's skewSum and m2,
 * lets super.add update its state, then combines the new count, term and varianceSum with those
 * saved values. copy, duplicate and the copy constructor all go through copyInto.
 */
package unnamed;

import java.io.Serializable;

public class ExtendedState extends MomentStatistics implements Serializable {
   private static final long serialVersionUID = 4763990447117157611L;
   public double covariance = Double.NaN;

   @Override
   public void reset() {
      super.reset();
      this.covariance = Double.NaN;
   }

   @Override
   public double getResult() {
      return this.covariance;
   }

   @Override
   public void add(double value) {
      // On the first value every accumulator is zeroed, so the NaN left by reset does not spread
      // through the update formula.
      if (this.count < 1L) {
         this.covariance = 0.0;
         this.skewSum = 0.0;
         this.m2 = 0.0;
         this.mean = 0.0;
      }

      // Saved before super.add changes them; the update below needs the values from before this
      // sample.
      double oldSkew = this.skewSum;
      double oldSquaredDelta = this.m2;
      super.add(value);
      double n = (double)this.count;
      // Example: on the first value n is 1 and both saved values are 0, so every term vanishes and
      // covariance stays 0.
      this.covariance = this.covariance - 4.0 * this.term * oldSkew + 6.0 * this.varianceSum * oldSquaredDelta + (n * n - 3.0 * (n - 1.0)) * (this.varianceSum * this.varianceSum * (n - 1.0) * n);
   }

   public ExtendedState() {
   }

   public ExtendedState(ExtendedState source) {
      copyInto(source, this);
   }

   @Override
   public StatisticsBase duplicate() {
      return this.copy();
   }

   /**
    * Copies the superclass state first, then the extra accumulator; target is overwritten in
    * place.
    */
   public static void copyInto(ExtendedState source, ExtendedState target) {
      MomentStatistics.copyState(source, target);
      target.covariance = source.covariance;
   }

   @Override
   public ExtendedState copy() {
      ExtendedState result = new ExtendedState();
      copyInto(this, result);
      return result;
   }
}
