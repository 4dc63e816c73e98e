/*
 * Binary operator returning MathUtils.atan2 of its two arguments, x first.
 */
package unnamed;

public final class BinaryDoubleFunction2 extends DoubleOperator {
   @Override
   public double apply(double x, double y) {
      return MathUtils.atan2(x, y);
   }
}
