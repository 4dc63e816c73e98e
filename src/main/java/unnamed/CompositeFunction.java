/*
 * Applies inner to the argument and then outer to that result, so with inner x+1 and outer 2x an
 * argument of 3 gives 8.
 */
package unnamed;

public class CompositeFunction extends MathFunction {
  public final MathFunction outer;
  public final DoubleFunction inner;
  public CompositeFunction(final MathFunction outer,
      final DoubleFunction inner) {
    this.outer = outer;
    this.inner = inner;
  }

  @Override
  public double apply(final double arg) throws TooManyEvaluationsException {
    return this.outer.apply(this.inner.apply(arg));
  }

}
