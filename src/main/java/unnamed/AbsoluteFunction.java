/*
 * Unary function that maps its argument to its absolute value through Math.abs.
 */
package unnamed;

public final class AbsoluteFunction extends UnaryBase
{
  public double apply(double arg)
  {
    return Math.abs(arg);
  }
}
