/*
 * A tolerance is set first, then integrate runs over [min, max], either on a given function or, in
 * the deprecated overload, on none passed in.
 */
package unnamed;

/**
 * An iterative algorithm whose accuracy can be set.
 */
public interface IterativeTask {
  void setTolerance(double tolerance);

  @Deprecated
  double integrate(double min, double max)
      throws ArityException, TooManyEvaluationsException, IllegalArgumentException;

  double integrate(DoubleFunction f, double min, double max)
      throws ArityException, TooManyEvaluationsException, IllegalArgumentException;
}
