package unnamed;

/**
 * Base of the iterative algorithms: iteration bound, accuracy and the count of evaluations made.
 */
public abstract class BaseIterative implements java.io.Serializable {
  public int dimension;
  public double accuracy;
  public double tolerance;
  public int evaluations;

  public BaseIterative(final int dimension, final double accuracy) {
    this.dimension = dimension;
    this.accuracy = accuracy;
  }

  public void setTolerance(final double tolerance) {
    this.tolerance = tolerance;
  }
}
