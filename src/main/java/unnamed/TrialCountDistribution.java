/*
 * A discrete distribution over x = 0, 1, 2, … given a success count and a probability (a negative
 * binomial). The probability of x comes from log terms, the cumulative probability from the
 * regularized incomplete beta, and inverse search runs over the whole non-negative range.
 */
package unnamed;

public class TrialCountDistribution extends DiscreteDistribution {
    private final int successes;
    private final double probability;

    public TrialCountDistribution(int successes, double probability) {
        this.successes = successes;
        this.probability = probability;
    }

    public double probability(int x) {
        if (x < 0) {
            // Negative counts lie outside the support.
            return 0;
        }
        // Adds the factorialLog terms for x+successes−1, successes−1 and x to successes·log p and
        // x·log(1−p), then exponentiates; working in logs keeps large counts from overflowing.
        return MathUtils.exp(ArrayChecks.factorialLog(x + successes - 1) - ArrayChecks.factorialLog(successes - 1)
                - ArrayChecks.factorialLog(x) + successes * MathUtils.log(probability) + x * MathUtils.log1p(-probability));
    }

    @Override
    public double cumulativeProbability(int x) throws LocalizedException2 {
        // Uses I_p(successes, x+1); for example successes 1 and x 0 gives p.
        return x < 0 ? 0 : IncompleteBeta.regularized(probability, successes, x + 1.0);
    }

    @Override
    public int searchLowerBound(double p) {
        // The support starts at 0, so −1 is a bound below every value.
        return -1;
    }

    @Override
    public int searchUpperBound(double p) {
        return Integer.MAX_VALUE - 1;
    }

    @Override
    public int inverseCumulativeProbability(double p) throws LocalizedException2 {
        // No finite count reaches probability 1, so p of 1 maps to the largest int.
        return p == 1 ? Integer.MAX_VALUE : super.inverseCumulativeProbability(p);
    }
}
