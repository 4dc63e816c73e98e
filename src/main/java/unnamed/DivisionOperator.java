/*
 * Divides the first argument by the second in double arithmetic, so a zero divisor yields infinity
 * or NaN instead of an exception.
 */
package unnamed;

/**
 * Division
 * 
 */
public final class DivisionOperator extends DoubleOperator {

  @Override
  public double apply(final double i, final double m) {
    return i / m;
  }
}
