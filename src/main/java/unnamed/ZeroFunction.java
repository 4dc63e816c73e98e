/*
 * MathFunction that returns 0 for every input, including NaN.
 */
package unnamed;

public final class ZeroFunction extends MathFunction {
   @Override
   public double apply(double x) {
      return 0.0D;
   }
}
