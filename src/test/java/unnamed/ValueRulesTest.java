/*
 * Tests single rules of value classes. A Gaussian range with no spread at its top returns its
 * centre within a time limit, and a total counts weights set in any order. Other tests cover the
 * power-of-two floor, OR selection, the Poisson count limit, exit-code success and ranking an
 * empty array. A palette index gives a colour's position and gives back the colour stored at a
 * position.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.Test;

class ValueRulesTest {

    @Test
    void aRangeWithoutSpreadAtItsTopReturnsItsCentre() {
        GaussianRange range = new GaussianRange(0, 1, 1, 0);
        // assertTimeoutPreemptively stops randomize after five seconds, so a draw that never ends
        // fails instead of hanging; the expected result is 1.
        assertEquals(1f, assertTimeoutPreemptively(Duration.ofSeconds(5), range::randomize));
    }

    @Test
    void totalCountsTheWeightsSetAfterAnEarlierEntry() {
        FrameStatistics stats = new FrameStatistics(1, 1, 1, 8, 3);
        // Index 2 is set before index 0, and the total must count both: 5 + 1 = 6.
        stats.setWeight(2, 5);
        stats.setWeight(0, 1);
        assertEquals(6, stats.total);
    }

    @Test
    void anExactPowerOfTwoIsItsOwnFloor() {
        // 8 is already a power of two, so its floor is 8 itself, not 4.
        assertEquals(8, MathUtil2.floorPowerOfTwo(8));
    }

    @Test
    void orIsTrueWhenOneArgumentIs() {
        DataStream[] args = {BooleanValue.FALSE, BooleanValue.TRUE};
        // select over indices 0 and 1 sees FALSE and then TRUE, and must return the TRUE instance.
        assertSame(BooleanValue.TRUE, LogicalFunction.OR.select(args, 0, 1));
    }

    @Test
    void poissonOfACountAboveTwentyGivesAnErrorValue() {
        // A count of 21 is above 20, so the result is the invalid-value error instead of a number.
        DataStream result = new PoissonFunction().evaluate(0, 0, new DoubleValue2(21), new DoubleValue2(1), BooleanValue.FALSE);
        assertSame(ErrorValue.VALUE_INVALID, result);
    }

    @Test
    void exitCodeZeroIsSuccess() {
        assertTrue(new ProcessStarter().isSuccess(0));
    }

    @Test
    void rankingNoValuesGivesNoRanks() {
        // An empty input gives an empty ranking, not an error.
        assertEquals(0, new Ranker().rank(new double[0]).length);
    }

    @Test
    void aPaletteGivesThePositionOfAColourAndTheColourAtAPosition() throws Exception {
        java.util.ArrayList<IndexCell> cells = new java.util.ArrayList<IndexCell>();
        for (int red = 0; red < 2; red++) {
            IndexCell cell = new IndexCell();
            // Two cells, red 0 and red 1, each span 0 to 1 in the other two components and carry
            // the codes 0x202020 and 0xe0e0e0.
            cell.min = new int[] {red, 0, 0};
            cell.max = new int[] {red, 1, 1};
            cell.code = red == 0 ? 0x202020 : 0xe0e0e0;
            cells.add(cell);
        }
        SpatialIndex palette = new SpatialIndex(cells, 1);
        // The light colour 0xf0f0f0 maps to position 1, whose stored code peek gives back as
        // 0xe0e0e0.
        assertEquals(1, palette.readBytes(0xf0f0f0));
        assertEquals(0xe0e0e0, palette.peek(1));
    }
}
