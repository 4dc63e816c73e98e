/*
 * Binomial distribution of successes from 0 to trials, each trial succeeding with the given
 * probability. The constructor validates through the private setters, which throw for negative
 * trials or a probability outside [0, 1]. Point probabilities exponentiate a BinomialMath term,
 * cumulative ones use the regularized incomplete beta function, and inverse lookups handle the two
 * end values before deferring to the parent class.
 */
package unnamed;

import java.io.Serializable;

public class BinomialDistribution
  extends DiscreteDistribution
  implements CountDistribution, Serializable
{

  private int trials;
  private double probability;
  private static final long serialVersionUID = 6751309484392813623L;

  public BinomialDistribution(int t, double p)
  {

    setTrials(t);
    setProbability(p);

  }

  public double getProbabilityOfSuccess()
  {

    return probability;

  }

  private void setProbability(double p)
  {

    if ((p < 0.0D) || (p > 1.0D))
      throw ExceptionFactory.create(ErrorMessages2.OUT_OF_RANGE, Double.valueOf(p), Double.valueOf(0.0D), Double.valueOf(1.0D));
    else
    {

      probability = p;

    }

  }

  public int getNumberOfTrials()
  {

    return trials;

  }

  private void setTrials(int t)
  {

    if (t < 0)
      throw ExceptionFactory.create(ErrorMessages2.NEGATIVE_TRIALS, t);
    else
    {

      trials = t;

    }

  }

  /**
   * Both deprecated setters run the same checks as the constructor, and a rejected value throws
   * before the field changes, so the old value stays.
   */
  @Deprecated
  public void setProbabilityOfSuccess(double p)
  {
    setProbability(p);
  }

  @Deprecated
  public void setNumberOfTrials(int t)
  {
    setTrials(t);
  }

  /**
   * Outside 0..trials the result is 0. Inside, the BinomialMath result is passed through exp, so
   * it is taken as a log probability.
   */
  public double probability(int x)
  {

    double ret;

    if ((x >= 0) && (x <= trials))
    {

      ret = BinomialMath.binomialTail(x, trials, probability, 1.0D - probability);

      ret = MathUtils.exp(ret);

    }
    else
    {

      ret = 0.0D;

    }

    return ret;

  }

  @Override
  public double cumulativeProbability(int x)
    throws LocalizedException2
  {

    double ret;

    if (x < 0)
    {

      ret = 0.0D;

    }
    else
    {

      if (x >= trials)
      {

        ret = 1.0D;

      }
      else
      {

        // Uses P(X <= x) = 1 - I_p(x + 1, n - x); for n = 3 and x = 1 this is 1 - I_p(2, 2). The x
        // >= trials branch above keeps the second beta argument positive.
        ret = 1.0D - IncompleteBeta.regularized(getProbabilityOfSuccess(), x + 1.0D, trials - x);

      }

    }

    return ret;

  }

  public double getMean()
  {

    return getNumberOfTrials() * getProbabilityOfSuccess();

  }

  public double getVariance()
  {

    double p = getProbabilityOfSuccess();

    return getNumberOfTrials() * p * (1.0D - p);

  }

  public int getSupportLowerBound()
  {

    return 0;

  }

  public int getSupportUpperBound()
  {

    return getNumberOfTrials();

  }

  /**
   * Neither search bound depends on p: the upper one is trials, and the lower one below it is -1,
   * one under the support.
   */
  @Override
  public int searchUpperBound(double p)
  {

    return trials;

  }

  @Override
  public int searchLowerBound(double p)
  {

    return -1;

  }

  /**
   * Both ends are exact double comparisons. p = 0 gives -1, p = 1 gives Integer.MAX_VALUE rather
   * than trials, and anything else goes to the parent implementation.
   */
  @Override
  public int inverseCumulativeProbability(double p)
    throws LocalizedException2
  {

    if (p == 0.0D)
    {

      return -1;

    }
    else
    {

      if (p == 1.0D)
      {

        return Integer.MAX_VALUE;

      }

    }

    return super.inverseCumulativeProbability(p);

  }

}
