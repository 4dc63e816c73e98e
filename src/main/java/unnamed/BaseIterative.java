/*
 * Public settings shared by iterative solvers: an iteration cap, absolute and relative accuracy,
 * and an evaluation counter for subclasses to update. The constructor sets only the cap and the
 * absolute accuracy, so relative accuracy stays 0.0 until setTolerance is called.
 */
package unnamed;

/**
 * Base of the iterative algorithms: iteration bound, accuracy and the count of evaluations made.
 */
public abstract class BaseIterative implements java.io.Serializable {
  public int maxIterations;
  public double absoluteAccuracy;
  public double relativeAccuracy;
  public int evaluations;

  public BaseIterative(final int maxIterations, final double absoluteAccuracy) {
    this.maxIterations = maxIterations;
    this.absoluteAccuracy = absoluteAccuracy;
  }

  public void setTolerance(final double relativeAccuracy) {
    this.relativeAccuracy = relativeAccuracy;
  }
}
