/*
 * Unary function returning MathUtils.acos applied to its single argument.
 */
package unnamed;

public final class UnaryDoubleFunction extends MathFunction {
   @Override
   public double apply(double x) {
      return MathUtils.acos(x);
   }
}
