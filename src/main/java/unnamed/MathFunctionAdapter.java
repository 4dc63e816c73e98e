/*
 * A MathFunction whose apply returns the absolute value via MathUtils.abs.
 */
package unnamed;

public final class MathFunctionAdapter extends MathFunction {
   @Override
   public double apply(double t) {
      return MathUtils.abs(t);
   }
}
