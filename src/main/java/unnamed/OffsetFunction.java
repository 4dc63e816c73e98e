/*
 * Evaluates the wrapped MathFunction and adds a constant, e.g. base value 2.0 with offset 0.5
 * gives 2.5.
 */
package unnamed;

public class OffsetFunction extends MathFunction {
   public final double offset;
   public final MathFunction base;

   public OffsetFunction(MathFunction function, double offsetValue) {
      this.base = function;
      this.offset = offsetValue;
   }

   @Override
   public double apply(double x) throws TooManyEvaluationsException {
      return this.base.apply(x) + this.offset;
   }
}
