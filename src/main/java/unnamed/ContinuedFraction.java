package unnamed;

/**
 * Provides a generic means to evaluate continued fractions.  Subclasses simply
 * provided the a and b coefficients to evaluate the continued fraction.
 */
public abstract class ContinuedFraction {

  /**
   * Default epsilon used for convergence.
   */
  private static final double DEFAULT_EPSILON = 1e-8;

  // XOR-decodes the string from its end, alternating between two keys
  public static String decode(Object encoded) {
    int SECRET1 = 2<<3^2^5;
    String s = (String) encoded;
    int len = s.length();
    char[] chars = new char[len];
    int SECRET2 = 5<<4 ^ 5;
    int SECRET3 = (2^5)<<3 ^ (3^5);
    int i = len - 1;
    while (i >= 0) {
      chars[i] = (char) (s.charAt(i) ^ SECRET3);
      if (--i < 0)
        break;
      chars[i] = (char) (s.charAt(i) ^ SECRET2);
      i -= 1;
    }
    return new String(chars);
  }
    
  /**
   * Evaluates the continued fraction at the value x.
   *
   * @param x the evaluation point.
   * @return the value of the continued fraction evaluated at x.
   * @throws LocalizedException2 if the algorithm fails to converge.
   */
  public double evaluate(double x) throws LocalizedException2 {
    return evaluate(x, DEFAULT_EPSILON, Integer.MAX_VALUE);
  }

  /**
   * Evaluates the continued fraction at the value x.
   *
   * @param x the evaluation point.
   * @param maxIterations maximum number of convergents
   * @return the value of the continued fraction evaluated at x.
   * @throws LocalizedException2 if the algorithm fails to converge.
   */
  public double evaluate(double x, int maxIterations) throws LocalizedException2 {
    return evaluate(x, DEFAULT_EPSILON, maxIterations);
  }

  /**
   * Evaluates the continued fraction at the value x.
   *
   * @param x the evaluation point.
   * @param epsilon maximum error allowed.
   * @return the value of the continued fraction evaluated at x.
   * @throws LocalizedException2 if the algorithm fails to converge.
   */
  public double evaluate(double x, double epsilon) throws LocalizedException2 {
    return evaluate(x, epsilon, Integer.MAX_VALUE);
  }

  /**
   * Evaluates the continued fraction at the value x.
   *
   * @param x the evaluation point.
   * @param epsilon maximum error allowed.
   * @param maxIterations maximum number of convergents
   * @return the value of the continued fraction evaluated at x.
   * @throws LocalizedException2 if the algorithm fails to converge.
   */
  public double evaluate(double x, double epsilon, int maxIterations) throws LocalizedException2 {
    double p0 = 1.0;
    double p1 = partialNumerator(0, x);
    double q0 = 0.0;
    double q1 = 1.0;
    double c = p1 / q1;

    int n = 0;
    double relativeError = Double.MAX_VALUE;
    while(n < maxIterations && relativeError > epsilon) {

      ++n;

      final double a = partialNumerator(n, x);
      final double b = partialDenominator(n, x);

      double p2 = a * p1 + b * p0;
      double q2 = a * q1 + b * q0;

      boolean infinite = false;
      if (Double.isInfinite(p2) || Double.isInfinite(q2)) {

        /* need to scale */

        double scaleFactor = 1.0;
        double lastScaleFactor = 1.0;
        final int maxScaleAttempts = 5;
        final double scale = MathUtils.max(a, b);
        if (scale <= 0) {
          throw new ArityException(ErrorMessages2.INFINITE_DIVERGENCE, x);
        }
        infinite = true;

        for (int i = 0; i < maxScaleAttempts; i++) {

          lastScaleFactor = scaleFactor;
          scaleFactor *= scale;
          if (a != 0.0 && a > b) {
            p2 = p1 / lastScaleFactor + (b / scaleFactor * p0);
            q2 = q1 / lastScaleFactor + (b / scaleFactor * q0);
          } else if (b != 0) {
            p2 = (a / scaleFactor * p1) + p0 / lastScaleFactor;
            q2 = (a / scaleFactor * q1) + q0 / lastScaleFactor;
          }
          infinite = Double.isInfinite(p2) || Double.isInfinite(q2);
          if (!infinite) {
            break;
          }
        }
      }

      if (infinite) {
        // cannot rescale any further
        throw new ArityException(ErrorMessages2.INFINITE_DIVERGENCE, x);
      }

      double r = p2 / q2;

      if (Double.isNaN(r)) {
        throw new ArityException(
                ErrorMessages2.NAN_DIVERGENCE, x);
      }
      relativeError = MathUtils.abs(r / c - 1.0);

      // prepare for next iteration
      c = p2 / q2;
      p0 = p1;
      p1 = p2;
      q0 = q1;
      q1 = q2;

    }

    if (n >= maxIterations) {
        throw new CodedException3(maxIterations, ErrorMessages2.MAX_ITERATIONS_EXCEEDED, x);

    }

    return c;
  }

    /**
     * Returns the n-th a coefficient of the continued fraction.  Since a can be
     * a function of the evaluation point, x, that is passed in as well.
     *
     * @param n the coefficient index to retrieve.
     * @param x the evaluation point. 
     * @return the n-th a coefficient. 
     */
    public abstract double partialNumerator(int n, double x);

  /**
   * Returns the n-th b coefficient of the continued fraction.  Since b can be
   * a function of the evaluation point, x, that is passed in as well.
   *
   * @param n the coefficient index to retrieve.
   * @param x the evaluation point.  
   * @return the n-th b coefficient.   
   */
  public abstract double partialDenominator(int n, double x);

    // stand-in for a hidden-string decoder: hands its argument back
    public static String get(Object s) {
        return (String) s;
    }
}
