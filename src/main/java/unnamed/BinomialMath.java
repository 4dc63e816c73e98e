/*
 * Computes the natural log of the binomial probability of exactly successes in trials.
 * logGammaSeries gives the error of Stirling's approximation to log x!, and logRatio gives the
 * deviance x·log(x/m) + m − x; binomialTail adds them and treats zero and all successes
 * separately. The formulas assume failureProbability equals 1 − successProbability.
 */
package unnamed;

public final class BinomialMath {
   // Precomputed values of logGammaSeries for the half-integer arguments 0, 0.5, ..., 15
   private static final double[] LOOKUP_TABLE = new double[]{0.0D, 0.15342640972002736D, 0.08106146679532726D, 0.05481412105191765D, 0.0413406959554093D, 0.03316287351993629D, 0.02767792568499834D, 0.023746163656297496D, 0.020790672103765093D, 0.018488450532673187D, 0.016644691189821193D, 0.015134973221917378D, 0.013876128823070748D, 0.012810465242920227D, 0.01189670994589177D, 0.011104559758206917D, 0.010411265261972096D, 0.009799416126158804D, 0.009255462182712733D, 0.008768700134139386D, 0.00833056343336287D, 0.00793411456431402D, 0.007573675487951841D, 0.007244554301320383D, 0.00694284010720953D, 0.006665247032707682D, 0.006408994188004207D, 0.006171712263039458D, 0.0059513701127588475D, 0.0057462165130101155D, 0.005554733551962801D};
   /**
    * Half of log(2π), the constant term that Stirling's approximation subtracts.
    */
   private static final double HALF_LOG_TWO_PI = 0.5D * MathUtils.log(6.283185307179586D);

   public static double binomialTail(int successes, int trials, double successProbability, double failureProbability) {
      double result;
      if(successes == 0) {
         // For small p, n·log(q) is computed as −logRatio(n, n·q) − n·p. The two are equal
         // algebraically, but this form avoids taking the log of a value near one.
         if(successProbability < 0.1D) {
            result = -logRatio((double)trials, (double)trials * failureProbability) - (double)trials * successProbability;
         } else {
            result = (double)trials * MathUtils.log(failureProbability);
         }
      } else if(successes == trials) {
         // Mirror of the zero-success case with p and q swapped.
         if(failureProbability < 0.1D) {
            result = -logRatio((double)trials, (double)trials * successProbability) - (double)trials * failureProbability;
         } else {
            result = (double)trials * MathUtils.log(successProbability);
         }
      } else {
         result = logGammaSeries((double)trials) - logGammaSeries((double)successes) - logGammaSeries((double)(trials - successes)) - logRatio((double)successes, (double)trials * successProbability) - logRatio((double)(trials - successes), (double)trials * failureProbability);
         // For example, 3 successes in 10 trials gives 2π·3·7/10 ≈ 13.19, and half its log is the
         // normalising term.
         double ratio = 6.283185307179586D * (double)successes * (double)(trials - successes) / (double)trials;
         result = -0.5D * MathUtils.log(ratio) + result;
      }

      return result;
   }

   public static double logGammaSeries(double value) {
      double result;
      if(value < 15.0D) {
         double scaledValue = 2.0D * value;
         // Half-integer arguments are read from the table. This covers 0, where log(value) in the
         // general formula would be infinite.
         if(MathUtils.floor(scaledValue) == scaledValue) {
            result = LOOKUP_TABLE[(int)scaledValue];
         } else {
            result = Gamma2.logGamma(value + 1.0D) - (value + 0.5D) * MathUtils.log(value) + value - HALF_LOG_TWO_PI;
         }
      } else {
         // Asymptotic series in powers of 1 / value^2
         double valueSquared = value * value;
         // An alternating series in nested form, used only from 15 upward, where the table ends.
         result = (0.08333333333333333D - (0.002777777777777778D
               - (0.0007936507936507937D - (0.0005952380952380953D - 0.0008417508417508417D / valueSquared) / valueSquared) / valueSquared) / valueSquared)
               / value;
      }

      return result;
   }

   public static double logRatio(double numerator, double denominator) {
      double result;
      // When the two values lie within 10% of their sum, the direct formula cancels badly, so a
      // power series in (n−d)/(n+d) is summed instead.
      if(MathUtils.abs(numerator - denominator) < 0.1D * (numerator + denominator)) {
         double difference = numerator - denominator;
         double ratio = difference / (numerator + denominator);
         double term = ratio * difference;
         // NaN is unequal to everything, which forces at least one pass of the loop.
         double sum = Double.NaN;
         double power = 2.0D * numerator * ratio;
         ratio *= ratio;
         int index = 1;

         // Sum the series until adding a term no longer changes the result
         while(term != sum) {
            sum = term;
            power *= ratio;
            term += power / (double)(index * 2 + 1);
            ++index;
         }

         result = term;
      } else {
         result = numerator * MathUtils.log(numerator / denominator) + denominator - numerator;
      }

      return result;
   }

   private BinomialMath() {
   }
}
