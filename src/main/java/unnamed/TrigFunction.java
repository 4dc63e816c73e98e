/*
 * MathFunction whose apply returns MathUtils.tan of its argument.
 */
package unnamed;

public final class TrigFunction extends MathFunction {
   @Override
   public double apply(double value) {
      return MathUtils.tan(value);
   }
}
