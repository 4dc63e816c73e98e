/*
 * Computes hypergeometric probabilities from sums of log-factorials and then exponentiates, so the
 * binomial coefficients of large populations do not overflow. A cumulative probability adds the
 * point terms from the lowest possible count upward. The counts that can occur run from max(0,
 * sampleSize - failures) to min(successes, sampleSize), and searchLowerBound returns one below
 * that minimum.
 */
package unnamed;

public class HypergeometricDistribution extends DiscreteDistribution {
    private final int populationSize;
    private final int numberOfSuccesses;
    private final int sampleSize;

    public HypergeometricDistribution(int populationSize, int numberOfSuccesses, int sampleSize) {
        this.populationSize = populationSize;
        this.numberOfSuccesses = numberOfSuccesses;
        this.sampleSize = sampleSize;
    }

    private static double logChoose(int n, int k) {
        return ArrayChecks.factorialLog(n) - ArrayChecks.factorialLog(k) - ArrayChecks.factorialLog(n - k);
    }

    public double probability(int x) {
        // Example: N = 10, K = 7, n = 5 give a lower bound of max(0, 5 - 3) - 1 = 1, so any x
        // below 2 has probability 0.
        if (x < searchLowerBound(0) + 1 || x > searchUpperBound(0)) {
            return 0;
        }
        return MathUtils.exp(logChoose(numberOfSuccesses, x)
                + logChoose(populationSize - numberOfSuccesses, sampleSize - x)
                - logChoose(populationSize, sampleSize));
    }

    @Override
    public double cumulativeProbability(int x) {
        double ret = 0;
        for (int i = searchLowerBound(0) + 1; i <= x && i <= searchUpperBound(0); i++) {
            ret += probability(i);
        }
        // At or beyond the largest count the result is exactly 1 rather than the rounded sum.
        return x >= searchUpperBound(0) ? 1.0 : ret;
    }

    @Override
    public int searchLowerBound(double p) {
        return Math.max(0, sampleSize - (populationSize - numberOfSuccesses)) - 1;
    }

    @Override
    public int searchUpperBound(double p) {
        return Math.min(numberOfSuccesses, sampleSize);
    }
}
