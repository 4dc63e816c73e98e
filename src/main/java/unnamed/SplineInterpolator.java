/*
 * Builds a piecewise-linear function through the points: each interval between neighbouring x
 * values gets a straight-line polynomial.
 */
package unnamed;

public class SplineInterpolator implements SplineBuilder {
   public SplineFunction build(double[] x, double[] y) {
      if(x.length != y.length) {
         throw new IndexedMessage(x.length, y.length);
      } else if(x.length < 2) {
         throw new NumericRange2(ErrorMessages2.INSUFFICIENT_POINTS, Integer.valueOf(x.length), Integer.valueOf(2), true);
      } else {
         int segments = x.length - 1;
         ArrayChecks.checkOrder(x);
         double[] slopes = new double[segments];

         int i;
         for(i = 0; i < slopes.length; ++i) {
            // Example: x = {0, 2}, y = {1, 5} gives slope (5 - 1) / (2 - 0) = 2 and one polynomial
            // with coefficients {1, 2}.
            slopes[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]);
         }

         Polynomial[] polynomials = new Polynomial[segments];
         double[] coefficients = new double[2];

         for(i = 0; i < polynomials.length; ++i) {
            coefficients[0] = y[i];
            coefficients[1] = slopes[i];
            polynomials[i] = new Polynomial(coefficients);
         }

         return new SplineFunction(x, polynomials);
      }
   }
}
