/*
 * Contract for tests that compare observed counts with expected counts: an accept decision at
 * level alpha, a log-likelihood and a weighted statistic.
 */
package unnamed;

public interface CountStatisticalTest extends StatisticalTest {

	boolean isAcceptable(long[] observed, long[] expected,
			double alpha)
			throws IllegalArgumentException, LocalizedException2;

	double logLikelihood(long[] observed, long[] expected)
			throws IllegalArgumentException, LocalizedException2;

	double weightedStatistic(long[] observed, long[] expected)
			throws IllegalArgumentException;
}
