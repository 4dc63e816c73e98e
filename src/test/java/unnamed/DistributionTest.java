/*
 * Checks the cumulative probability (evaluate) and its inverse (apply) for three distributions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DistributionTest {

    @Test
    void cumulativeProbabilityAndItsInverse() throws Exception {
        BetaDistribution beta = new BetaDistribution(2, 3);
        // For Beta(2,3) the CDF is 6x² − 8x³ + 3x⁴, which is 0.6875 at 0.5.
        assertEquals(0.6875, beta.evaluate(0.5), 1e-9);
        assertEquals(0.3, beta.apply(beta.evaluate(0.3)), 1e-6);
        assertEquals(0.975, new TDistribution(10).evaluate(2.228), 1e-4);
        GammaDistribution gamma = new GammaDistribution(2, 1);
        assertEquals(1 - 2 / Math.E, gamma.evaluate(1), 1e-9);
        assertEquals(1, gamma.apply(gamma.evaluate(1)), 1e-5);
    }
}
