package unnamed;

/**
 * An iterative algorithm whose accuracy can be set.
 */
public interface IterativeTask {
  void setTolerance(double tolerance);
}
