package unnamed;

/**
 * Interface representing a vector of doubles.
 */
public interface VectorSource {
  public double[] getValues();

}
