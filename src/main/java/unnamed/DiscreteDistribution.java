/*
 * Derives interval probabilities and the inverse from a subclass's cumulativeProbability, starting
 * a bisection from the subclass's bounds.
 */
package unnamed;

public abstract class DiscreteDistribution implements ValueSequence {

  public abstract double cumulativeProbability(int x) throws LocalizedException2;

  public double valueAt(int x0, int x1) throws LocalizedException2
  {
    // F(x1) - F(x0 - 1) gives P(x0 <= X <= x1): F(3) - F(1), for example, is the mass at 2 and 3.
    return cumulativeProbability(x1) - cumulativeProbability(x0 - 1);
  }

  public abstract int searchLowerBound(double p);

  public abstract int searchUpperBound(double p);

  public int inverseCumulativeProbability(double p) throws LocalizedException2
  {
    if ((p < 0.0D) || (p > 1.0D))
      throw ExceptionFactory.create(ErrorMessages2.OUT_OF_RANGE, p, 0.0D, 1.0D);
    int x0 = searchLowerBound(p);
    int x1 = searchUpperBound(p);
    // When x0 and x1 are adjacent, xm equals x0, so x0 steps up by one and the loop ends.
    while (x0 < x1)
    {
      int xm = x0 + (x1 - x0) / 2;
      if (cumulativeProbability(xm) > p)
        x1 = (xm == x1) ? x1 - 1 : xm;
      else
        x0 = (xm == x0) ? x0 + 1 : xm;
    }
    // Then steps down until F(x0) <= p.
    while (cumulativeProbability(x0) > p)
      --x0;
    return x0;
  }

}
