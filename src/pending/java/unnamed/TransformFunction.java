package unnamed;

public final class TransformFunction
  extends MathFunction
{
  @Override
  public double apply(double x)
  {
    return MathOps.transform(x);
  }
}
