/*
 * Read-only view of accumulated statistics: a timestamp, a count, per-component arrays of sums and
 * derived values, and a matrix.
 */
package unnamed;

public interface StatisticsSource {

    long getTimestamp();

    int getCount();

    double[] getSums();

    double[] getSquareSums();

    double[] getLogSums();

    double[] getMeans();

    double[] getGeometricMeans();

    double[] getDeviations();

    double[] getMinima();

    double[] getMaxima();

    Matrix3 getMatrix();

}
