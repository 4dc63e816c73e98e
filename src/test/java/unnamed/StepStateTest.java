/*
 * Tests a step state and a hit collector. A state built without values can still be copied. After
 * the collector is cleared, only functions added later are searched over a step from 0 to 1.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StepStateTest {

    /**
     * Builds a solver whose evaluate gives at - t, which changes sign at t = at; evaluateWithFlag
     * returns STATE_START whatever it is given, and computeDerivative does nothing.
     */
    private static OdeSolver2 switching(final double at) {
        return new OdeSolver2() {
            public double evaluate(double t, double[] y) {
                return at - t;
            }

            public int evaluateWithFlag(double t, double[] y, boolean increasing) {
                return STATE_START;
            }

            public void computeDerivative(double t, double[] y) {
            }
        };
    }

    @Test
    void aStateWithoutValuesIsCopied() {
        assertNotNull(new DoubleArrayState().copy());
    }

    @SuppressWarnings("deprecation")
    @Test
    void hitsAddedAfterAClearAreFound() throws Exception {
        DoubleArrayState state = new DoubleArrayState(new double[1], new double[1], true);
        state.setStart(0);
        state.setEnd(1);
        HitCollector hits = new HitCollector();
        // at - t stays positive over the step, going from 10 at t 0 to 9 at t 1, so this function
        // has no switch inside it.
        hits.add(switching(10), 1, 1e-6, 100);
        hits.findClosest(state);

        hits.clear();
        // After clear, only this function counts: 0.5 - t goes from 0.5 at t 0 to -0.5 at t 1, so
        // the closest hit is at 0.5.
        hits.add(switching(0.5), 1, 1e-6, 100);
        assertTrue(hits.findClosest(state));
        assertEquals(0.5, hits.getClosestDistance(), 1e-5);
    }
}
