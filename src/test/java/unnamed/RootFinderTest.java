/*
 * Checks root bracketing and binomial probabilities.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RootFinderTest {

    @Test
    void bracketStaysInsideItsBoundsAndHoldsTheRoot() throws Exception {
        // With bounds −1 and 3, the bracket must stay inside them and contain the root 2.5.
        double[] bracket = RootFinder.bracketRoot(x -> x - 2.5, 0, -1, 3);
        assertTrue(bracket[0] >= -1 && bracket[1] <= 3, "bracket left the bounds");
        assertTrue(bracket[0] <= 2.5 && bracket[1] >= 2.5);
    }

    @Test
    void binomialProbabilities() throws Exception {
        BinomialDistribution tenFair = new BinomialDistribution(10, 0.5);
        assertEquals(252.0 / 1024, tenFair.probability(5), 1e-9);
        // P(X ≤ 4) = (1 + 10 + 45 + 120 + 210) / 1024 = 386/1024.
        assertEquals(386.0 / 1024, tenFair.cumulativeProbability(4), 1e-9);
    }
}
