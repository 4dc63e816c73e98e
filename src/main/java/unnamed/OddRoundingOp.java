/*
 * Rounds a double to an odd integer, with sign symmetry and zero mapped to 1.
 */
package unnamed;

public final class OddRoundingOp extends UnaryBase {
    private static final long offset = -2;

    /**
     * Truncates x+1 and clears its low bit; an exact hit steps down, otherwise up. 1.0 gives 1,
     * 2.0 gives 3, 2.5 gives 3, 3.0 gives 3, 3.5 gives 5.
     */
    private static long roundToOdd(double x) {
        double res = x + 1;
        long floor = (long) res;
        floor = floor & ~1; // Clear bottom bit

        if (floor == res) {
            return floor - 1;
        } else {
            return floor + 1;
        }
    }

    @Override
    public double apply(double operand) {
        if (operand == 0.0D) return 1.0D;
        else if (operand > 0.0D) return OddRoundingOp.roundToOdd(operand);
        else return -OddRoundingOp.roundToOdd(-operand);
    }
}
