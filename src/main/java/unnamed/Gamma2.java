/*
 * Static special functions on doubles: a Lanczos log-gamma, the regularized lower and upper
 * incomplete gamma functions P and Q, and digamma and trigamma. P and Q each pick an evaluation
 * method by comparing x with a + 1 and hand over to the other's complement on the opposite side,
 * and both scale their result by exp(-x + a ln x - logGamma(a)).
 */
package unnamed;

public class Gamma2 {
   public static final double EULER_MASCHERONI = 0.5772156649015329;
   /**
    * Read by logGamma from the last entry down to index 1, with entry 0 added on its own at the
    * end.
    */
   private static final double[] LANCZOS_COEFFICIENTS = {0.9999999999999971, 57.15623566586292, -59.59796035547549, 14.136097974741746,
         -0.4919138160976202, 3.399464998481189e-05, 4.652362892704858e-05, -9.837447530487956e-05,
         0.0001580887032249125, -0.00021026444172410488, 0.00021743961811521265, -0.0001643181065367639,
         8.441822398385275e-05, -2.6190838401581408e-05, 3.6899182659531625e-06};
   private static final double DEFAULT_EPSILON = 1e-14;
   private static final double LARGE_ARGUMENT = 49.0;
   private static final double SMALL_ARGUMENT = 1e-05;
   private static final double HALF_LOG_2PI;

   private Gamma2() {
   }

   public static double regularizedGammaP(double a, double x) throws LocalizedException2 {
      // Uses a 1e-14 tolerance and an iteration cap of Integer.MAX_VALUE.
      return regularizedGammaP(a, x, 1.0E-14D, Integer.MAX_VALUE);
   }

   public static double regularizedGammaP(double a, double x, double epsilon, int maxIterations) throws LocalizedException2 {
      double ret;
      // NaN inputs, a <= 0 or a negative x give NaN rather than an exception.
      if (!Double.isNaN(a) && !Double.isNaN(x) && !(a <= 0.0D) && !(x < 0.0D)) {
         if (x == 0.0D) {
            ret = 0.0D;
         } else if (x >= a + 1.0D) {
            ret = 1.0D - regularizedGammaQ(a, x, epsilon, maxIterations);
         } else {
            double n = 0.0D;
            double an = 1.0D / a;

            double sum;
            // Series for small x: terms start at 1/a and each is multiplied by x/(a+n). Example a
            // = 1, x = 0.5: terms 1, 0.25, 0.0417, ..., sum about 1.2974. The loop stops once a
            // term is at most epsilon times the sum, once the count hits maxIterations, or once
            // the sum overflows.
            for(sum = an; MathUtils.abs(an / sum) > epsilon && n < (double)maxIterations && sum < Double.POSITIVE_INFINITY; sum += an) {
               ++n;
               an *= x / (a + n);
            }

            // Reaching the cap is reported with CodedException3 instead of returning a partial
            // sum.
            if (n >= (double)maxIterations) {
               throw new CodedException3(maxIterations);
            }

            // An overflowed sum is reported as probability 1.
            if (Double.isInfinite(sum)) {
               ret = 1.0D;
            } else {
               // For the example, exp(-0.5 + ln 0.5) is about 0.3033, times 1.2974 gives about
               // 0.3935, which equals 1 - e^-0.5.
               ret = MathUtils.exp(-x + a * MathUtils.log(x) - logGamma(a)) * sum;
            }
         }
      } else {
         ret = Double.NaN;
      }

      return ret;
   }

   public static double regularizedGammaQ(double a, double x) throws LocalizedException2 {
      return regularizedGammaQ(a, x, 1.0E-14D, Integer.MAX_VALUE);
   }

   public static double logGamma(double x) {
      double ret;
      // Every NaN or non-positive x gives NaN.
      if (!Double.isNaN(x) && !(x <= 0.0D)) {
         double g = 4.7421875D;
         double sum = 0.0D;

         for(int i = LANCZOS_COEFFICIENTS.length - 1; i > 0; --i) {
            sum += LANCZOS_COEFFICIENTS[i] / (x + i);
         }

         sum += LANCZOS_COEFFICIENTS[0];
         double tmp = x + g + 0.5D;
         // Combines the Lanczos sum with (x + 0.5) ln(x + g + 0.5), subtracts x + g + 0.5, and
         // adds HALF_LOG_2PI.
         ret = (x + 0.5D) * MathUtils.log(tmp) - tmp + HALF_LOG_2PI + MathUtils.log(sum / x);
      } else {
         ret = Double.NaN;
      }

      return ret;
   }

   public static double regularizedGammaQ(double a, double x, double epsilon, int maxIterations) throws LocalizedException2 {
      double ret;
      if (!Double.isNaN(a) && !Double.isNaN(x) && !(a <= 0.0D) && !(x < 0.0D)) {
         // Q(a, 0) is 1, the complement of P(a, 0) = 0.
         if (x == 0.0D) {
            ret = 1.0D;
         } else if (x < a + 1.0D) {
            ret = 1.0D - regularizedGammaP(a, x, epsilon, maxIterations);
         } else {
            // Used only when x >= a + 1; the continued fraction is built for this a, evaluated at
            // x, and its reciprocal is scaled by the same prefactor as the P series.
            ContinuedFraction cf = new LinearObjective(a);
            ret = (double)1.0F / cf.evaluate(x, epsilon, maxIterations);
            ret = MathUtils.exp(-x + a * MathUtils.log(x) - logGamma(a)) * ret;
         }
      } else {
         ret = Double.NaN;
      }

      return ret;
   }

   public static double digamma(double x) {
      // Near zero, digamma is taken as -γ - 1/x; at x of 49 or more an asymptotic series in 1/x²
      // is used.
      if (x > (double)0.0F && x <= 1.0E-5) {
         return -0.5772156649015329D - (1.0D / x);
      } else {
         // Below 49 it steps up with digamma(x + 1) - 1/x, one call per unit. Example: x = 10
         // takes 39 steps to reach 49, subtracting 1/10 through 1/48 along the way.
         return x >= 49.0D ? MathUtils.log(x) - (0.5D / x) - ((1D / (x * x)) * (0.08333333333333333D + (1D / (x * x)) * (0.008333333333333333D - ((1D / (x * x)) / 252D)))) : digamma(x + 1.0D) - 1.0D / x;
      }
   }

   public static double trigamma(double x) {
      // Same three ranges as digamma, but the step-up adds 1/x², and the near-zero form is 1/x².
      return x > (double)0.0F && x <= 1.0E-5 ? 1.0D / (x * x) : (x >= 49.0D ? (1D / (x * x)) / (double)2.0F + (1D / x) + (1D / (x * x)) / x * ((double)1.0F / (double)6.0F - (1D / (x * x)) * ((double)1.0F / (double)30.0F + ((1D / (x * x)) / (double)42.0F))) : trigamma(x + 1.0D) + 1.0D / (x * x));
   }

   static {
      // 0.5 * ln(2π), the constant term in the Lanczos formula.
      HALF_LOG_2PI = (double)0.5F * MathUtils.log(6.283185307179586D);
   }
}
