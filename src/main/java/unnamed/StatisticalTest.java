/*
 * Contract for a test over count tables and over expected versus observed arrays, giving
 * statistics or pass and accept decisions at a given alpha; bad input raises
 * IllegalArgumentException.
 */
package unnamed;

public interface StatisticalTest {
   double statisticOf(long[][] counts) throws IllegalArgumentException;

   boolean passes(long[][] counts, double alpha) throws IllegalArgumentException, LocalizedException2;

   double logLikelihood(double[] expected, long[] observed) throws IllegalArgumentException, LocalizedException2;

   double weightedStatistic(double[] expected, long[] observed) throws IllegalArgumentException;

   boolean isAcceptable(double[] expected, long[] observed, double alpha) throws IllegalArgumentException, LocalizedException2;

   double tally(long[][] counts) throws IllegalArgumentException, LocalizedException2;
}
