/*
 * Applies MathUtils.log1p to each input; the function keeps no state.
 */
package unnamed;

public final class UnaryFunction extends MathFunction {
   @Override
   public double apply(double x) {
      return MathUtils.log1p(x);
   }
}
