/*
 * Sets up a thirteen-stage embedded Runge-Kutta stepper of order 8 by passing node, matrix and
 * weight tables, a StepNormalizer, and step and tolerance limits to AbstractStepper. The two
 * constructors differ only in taking per-component or scalar tolerances. Several table entries are
 * computed from sqrt(6) when the class loads. evaluateError forms two separate error combinations
 * from stages 0 and 5 through 11, scales both by the same tolerance scale, and blends their
 * squared sums into one estimate weighted by the step size.
 */
package unnamed;

public class DormandPrince853Integrator extends AbstractStepper {

    /**
     * The table has twelve rows, and row k holds k + 1 coefficients. Each row sums to the matching
     * nodes3 entry; for the second row, (6 − √6)/180 + (6 − √6)/60 = (6 − √6)/45. The last row
     * equals the first twelve weights4 entries.
     */
    private static final double[][] butcherMatrix
            = {
                {(12.0 - 2.0 * MathUtils.sqrt(6.0)) / 135.0},
                {(6.0 - MathUtils.sqrt(6.0)) / 180.0, (6.0 - MathUtils.sqrt(6.0)) / 60.0},
                {(6.0 - MathUtils.sqrt(6.0)) / 120.0, 0.0, (6.0 - MathUtils.sqrt(6.0)) / 40.0},
                {(462.0 + 107.0 * MathUtils.sqrt(6.0)) / 3000.0, 0.0,
        (-402.0 - 197.0 * MathUtils.sqrt(6.0)) / 1000.0, (168.0 + 73.0 * MathUtils.sqrt(6.0)) / 375.0},
                {1.0 / 27.0, 0.0, 0.0, (16.0 + MathUtils.sqrt(6.0)) / 108.0, (16.0 - MathUtils.sqrt(6.0)) / 108.0},
                {19.0 / 512.0, 0.0, 0.0, (118.0 + 23.0 * MathUtils.sqrt(6.0)) / 1024.0,
        (118.0 - 23.0 * MathUtils.sqrt(6.0)) / 1024.0, -9.0 / 512.0},
                {0.03709200011850479, 0.0, 0.0, (51544.0 + 4784.0 * MathUtils.sqrt(6.0)) / 371293.0,
        (51544.0 - 4784.0 * MathUtils.sqrt(6.0)) / 371293.0, -0.015319437748624402,
        0.008273789163814023},
                {0.6241109587160757, 0.0, 0.0,
        (-1324889724104.0 - 318801444819.0 * MathUtils.sqrt(6.0)) / 626556937500.0,
        (-1324889724104.0 + 318801444819.0 * MathUtils.sqrt(6.0)) / 626556937500.0,
        27.59209969944671, 20.154067550477894, -43.48988418106996},
                {0.47766253643826434, 0.0, 0.0, (-4521408.0 - 1137963.0 * MathUtils.sqrt(6.0)) / 2937500.0,
        (-4521408.0 + 1137963.0 * MathUtils.sqrt(6.0)) / 2937500.0, 21.230051448181193,
        15.279233632882423, -33.28821096898486, -0.020331201708508627},
                {-0.9371424300859873, 0.0, 0.0, (354216.0 + 94326.0 * MathUtils.sqrt(6.0)) / 112847.0,
        (354216.0 - 94326.0 * MathUtils.sqrt(6.0)) / 112847.0, -8.149787010746927,
        -18.52006565999696, 22.739487099350505, 2.4936055526796523, -3.0467644718982196},
                {2.273310147516538, 0.0, 0.0, (-3457480.0 - 960905.0 * MathUtils.sqrt(6.0)) / 551636.0,
        (-3457480.0 + 960905.0 * MathUtils.sqrt(6.0)) / 551636.0, -17.9589318631188,
        27.94888452941996, -2.8589982771350235, -8.87285693353063, 12.360567175794303, 0.6433927460157636},
                {0.054293734116568765, 0.0, 0.0, 0.0, 0.0, 4.450312892752409, 1.8915178993145003, -5.801203960010585,
                    0.3111643669578199, -0.1521609496625161, 0.20136540080403034, 0.04471061572777259}
            };

    /**
     * There is one node for each stage after the first, twelve in all. The last two are both 1, so
     * the last two stages are taken at the end of the step.
     */
    private static final double[] nodes3 = {
        (12.0 - 2.0 * MathUtils.sqrt(6.0)) / 135.0, (6.0 - MathUtils.sqrt(6.0)) / 45.0, (6.0 - MathUtils.sqrt(6.0)) / 30.0,
        (6.0 + MathUtils.sqrt(6.0)) / 30.0, 1.0 / 3.0, 1.0 / 4.0, 4.0 / 13.0, 127.0 / 195.0, 3.0 / 5.0, 6.0 / 7.0, 1.0, 1.0
    };

    /**
     * There are thirteen weights, one per stage; the final zero keeps the thirteenth stage out of
     * the solution combination.
     */
    static final double[] weights4 = {
        0.054293734116568765, 0.0, 0.0, 0.0, 0.0, 4.450312892752409, 1.8915178993145003, -5.801203960010585,
        0.3111643669578199, -0.1521609496625161, 0.20136540080403034, 0.04471061572777259, 0.0
    };

    /**
     * Each errorA and errorB term pairs one of these constants with a stage. The errorB constants
     * for stages 5, 6, 7, 9 and 10 equal the weights4 entries of those stages.
     */
    private static final double coefficient2 = -0.18980075407240762;
    private static final double coefficient3 = -0.1521609496625161;
    private static final double coefficient4 = -1.2251564463762044;
    private static final double coefficient5 = -0.022355307863886294;
    private static final double coefficient6 = 0.022651792198360825;
    private static final double coefficient7 = 4.450312892752409;
    private static final double coefficient8 = 0.3341791187130175;
    private static final String NAME = "Dormand-Prince 8 (5, 3)";
    private static final double coefficient9 = -5.801203960010585;
    private static final double coefficient10 = 1.6643771824549864;
    private static final double coefficient11 = 0.20136540080403034;
    private static final double coefficient12 = -0.4957589496572502;
    private static final double coefficient13 = -0.35032884874997366;
    private static final double coefficient14 = -0.42268232132379197;
    private static final double coefficient15 = 0.08192320648511571;
    private static final double coefficient16 = 1.8915178993145003;

    public DormandPrince853Integrator(double minStep, double maxStep, double[] absTolerance, double[] relTolerance) {
        super("Dormand-Prince 8 (5, 3)",
                true,
                nodes3,
                butcherMatrix,
                weights4,
                new StepNormalizer(),
                minStep, maxStep,
                absTolerance,
                relTolerance);
    }

    public DormandPrince853Integrator(double minStep, double maxStep, double scalarAbsTolerance, double scalarRelTolerance) {
        super("Dormand-Prince 8 (5, 3)",
                true, nodes3,
                butcherMatrix,
                weights4,
                new StepNormalizer(),
                minStep, maxStep,
                scalarAbsTolerance,
                scalarRelTolerance);
    }

    @Override
    public int getOrder() {
        return 8;
    }

    @Override
    public double evaluateError(double[][] stages,
            double[] y0,
            double[] y1,
            double stepSize) {
        final double coefficient17 = 0.01312004499419488;
        double errorSumA = 0;
        double errorSumB = 0;

        for (int i = 0; i < dimension; ++i) {

            // Stages 1 through 4 and stage 12 have no term in either combination.
            final double errorA = coefficient17 * stages[0][i]
                    + coefficient4 * stages[5][i]
                    + coefficient12 * stages[6][i]
                    + coefficient10 * stages[7][i]
                    + coefficient13 * stages[8][i]
                    + coefficient8 * stages[9][i]
                    + coefficient15 * stages[10][i]
                    + coefficient5 * stages[11][i];

            final double errorB = coefficient2 * stages[0][i]
                    + coefficient7 * stages[5][i]
                    + coefficient16 * stages[6][i]
                    + coefficient9 * stages[7][i]
                    + coefficient14 * stages[8][i]
                    + coefficient3 * stages[9][i]
                    + coefficient11 * stages[10][i]
                    + coefficient6 * stages[11][i];

            final double magnitude = MathUtils.max(MathUtils.abs(y0[i]), MathUtils.abs(y1[i]));
            // Both estimates share this scale: this.stepSize and tolerance apply when scales is
            // null, otherwise the per-component scales[i] and weights[i].
            final double scale
                    = (scales == null ? this.stepSize + tolerance * magnitude : scales[i] + weights[i] * magnitude);

            // Unlike the Dormand-Prince 5(4) estimate, these ratios leave out the step size; it
            // multiplies the final result once instead.
            final double ratioA = errorA / scale;
            errorSumA += ratioA * ratioA;

            final double ratioB = errorB / scale;
            errorSumB += ratioB * ratioB;
        }

        // Both sums are sums of squares, so the denominator is zero only when both are zero.
        // errorSumA is then zero as well, and replacing the denominator with 1 returns 0 instead
        // of the NaN of 0/0.
        double denominator = errorSumA + 0.01 * errorSumB;

        if (denominator <= 0.0) {
            denominator = 1.0;
        }

        // The result is |h|·A / sqrt(n·(A + 0.01·B)). Example: one component with ratioA 0.02 and
        // ratioB 0.1 gives A = 0.0004, B = 0.01 and a denominator of 0.0005, whose square root is
        // about 0.02236; h = 0.1 then yields about 0.00179.
        return MathUtils.abs(stepSize) * errorSumA
                / MathUtils.sqrt(dimension * denominator);
    }

}
