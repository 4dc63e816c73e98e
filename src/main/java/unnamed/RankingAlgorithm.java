/*
 * A single method that takes the data array and returns an array of ranks.
 */
package unnamed;

/**
 * Ranks an array of values.
 */
public interface RankingAlgorithm {
    double[] rank(double[] data);
}
