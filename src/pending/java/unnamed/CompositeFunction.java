package unnamed;

public class CompositeFunction extends MathFunction {
  public final MathFunction outer;
  public final ScalarFunction inner;
  public CompositeFunction(final MathFunction outer,
      final ScalarFunction inner) {
    this.outer = outer;
    this.inner = inner;
  }

  @Override
  public double apply(final double arg) throws EvaluationFailedException {
    return this.outer.apply(this.inner.apply(arg));
  }

}
