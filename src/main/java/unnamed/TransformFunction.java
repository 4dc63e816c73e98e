/*
 * Returns the hyperbolic sine of its argument through MathUtils.sinh.
 */
package unnamed;

public final class TransformFunction
  extends MathFunction
{
  @Override
  public double apply(double x)
  {
    return MathUtils.sinh(x);
  }
}
