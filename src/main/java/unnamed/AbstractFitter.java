package unnamed;

/**
 * Base class for curve fitters.
 */
public abstract class AbstractFitter
    extends BaseIterative
    implements IterativeTask {
  /** Best fit value */
  public double bestValue;
  /** Function to use for the fit */
  @Deprecated
  public DoubleFunction function;
  /** Flag that indicates if a best fit value has been been found */
  public boolean hasValue = false;
  /** The default polynomial degree for fits */
  public int defaultDegree;
  /** polynomial curve degree. */
  public int degree;

  private static final long serialVersionUID = 6248808456637441533L;

  /** Reset flags for fits. */
  public final void reset() {
    evaluations = 0;
    hasValue = false;
  }

  /**
   * Set the best fitting value.
   * @param value best fit parameter value found
   * @param n number of function evaluations during minimization
   */
  public final void setResult(double value, int n) {
    bestValue = value;
    evaluations = n;
    hasValue = true;
  }

  /**
   * Set the polynomial degree for fits.
   * @param degree  polynomial curve degree
   */
  public void setDegree(final int degree) {
    this.degree = degree;
  }

  /** Reset the default polynomial degree. */
  public void resetDegree() {
    this.degree = this.defaultDegree;
  }

  /**
   * Get the polynomial curve degree for fits.
   */
  public int getDegree() {
    return this.degree;
  }

  /**
   * Get the best fitting value.
   * @return best fit parameter value found
   * @throws IllegalStateException if no result is available
   */
  public double getBestValue() throws IllegalStateException {
    if (hasValue) {
      return bestValue;
    }
    else {
      throw ExceptionFactory.illegalState(ErrorMessages2.
          NO_RESULT);
    }
  }

  /**
   * Check that the min value is less than the max value.
   * @param min range min
   * @param max range max
   * @throws IllegalArgumentException when the range is incorrect
   */
  public void checkRange(final double min, final double max) throws
      IllegalArgumentException {
    if (min >= max) {
      throw ExceptionFactory.create(ErrorMessages2.INVALID_RANGE, min, max);
    }
  }

  /**
   * Checks that the degree is positive and less than the dimension.
   * @throws IllegalArgumentException if the degree is not in that range
   */
  public void checkDegree() throws IllegalArgumentException {
    if (!(this.degree > 0 && maxIterations > this.degree)) {
      throw ExceptionFactory.create(ErrorMessages2.INVALID_DEGREE, this.degree, maxIterations);
    }
  }

  /**
   * Basic curve fitting method constructor.
   *
   * @param function function to fit.
   * @param dimensions dimensions of the problem.
   * @throws IllegalArgumentException if the default degree is not valid
   * for the dimensions.
   */
  @Deprecated
  public AbstractFitter(final DoubleFunction function, final int dimensions) throws
      IllegalArgumentException {
    super(dimensions, 1.0e-15);
    if (function == null) {
      throw new NullArgumentException(ErrorMessages2.NULL_FUNCTION);
    }
    this.function = function;
    setTolerance(1.0e-6);
    this.defaultDegree = 3;
    this.degree = this.defaultDegree;
    checkDegree();
  }

  /**
   * Basic curve fitting method constructor.
   *
   * @param dimensions dimensions of the problem.
   * @throws IllegalArgumentException if the default degree is not valid
   * for the dimensions.
   */
  public AbstractFitter(
                        final int dimensions) throws IllegalArgumentException {
    super(dimensions, 1.0e-15);
    setTolerance(1.0e-6);
    this.defaultDegree = 3;
    this.degree = this.defaultDegree;
    checkDegree();
  }

}
