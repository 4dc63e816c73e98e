/*
 * Sets up an embedded seven-stage Runge-Kutta stepper by passing fixed node, matrix and weight
 * tables, a StateExtrapolator, and step and tolerance limits to AbstractStepper. One constructor
 * takes scalar tolerances and the other takes per-component tolerances. evaluateError combines the
 * stage derivatives of a step into an error vector, scales each component by the tolerance and the
 * larger state magnitude, and returns the root-mean-square ratio. getOrder reports 5.
 */
package unnamed;

public class DormandPrince54Integrator extends AbstractStepper {

    private static final double coefficient1 = 0.0012326388888888888;
    private static final double coefficient2 = -0.05086379716981132;
    private static final double coefficient3 = -0.0042527702905061394;
    private static final double[] weights5 = {
        0.09114583333333333, 0.0, 0.44923629829290207, 0.6510416666666666, -0.322376179245283,
        0.13095238095238096, 0.0
    };
    private static final double coefficient4 = 0.0419047619047619;
    private static final double coefficient5 = 0.03697916666666667;
    private static final double coefficient6 = -0.025;
    /**
     * Each node equals the sum of the matching butcherMatrix row; for the second node, 0.075 +
     * 0.225 = 0.3. Both tables hold six entries, one for each stage after the first.
     */
    private static final double[] nodes4 = {0.2, 0.3, 0.8, 8.0 / 9.0, 1.0, 1.0};
    private static final String NAME = "Dormand-Prince 5(4)";
    /**
     * Row k holds k + 1 coefficients. The last row equals the first six weights5 entries, so the
     * seventh stage is evaluated at the same state that the weights produce.
     */
    private static final double[][] butcherMatrix = {
        {0.2},
        {0.075, 0.225},
        {0.9777777777777777, -3.7333333333333334, 3.5555555555555554},
        {2.9525986892242035, -11.595793324188385, 9.822892851699436, -0.2908093278463649},
        {2.8462752525252526, -10.757575757575758, 8.906422717743473, 0.2784090909090909, -0.2735313036020583},
        {9.114583333333333e-2, 0.0, 0.44923629829290207, 0.6510416666666666, -0.322376179245283, 0.13095238095238096}
    };

    public DormandPrince54Integrator(double minStep, double maxStep, double scalarAbsTolerance, double scalarRelTolerance) {
        super("Dormand-Prince 5(4)",
                true,
                nodes4,
                butcherMatrix,
                weights5,
                new StateExtrapolator(),
                minStep, maxStep,
                scalarAbsTolerance,
                scalarRelTolerance);
    }

    @Override
    public double evaluateError(double[][] stages,
            double[] y0,
            double[] y1,
            double stepSize) {
        double errorSum = 0;

        for (int i = 0; i < dimension; ++i) {

            // The second stage (index 1) has no term here, while the seventh stage has one even
            // though its solution weight is zero.
            final double error = coefficient1 * stages[0][i]
                    + coefficient3 * stages[2][i]
                    + coefficient5 * stages[3][i]
                    + coefficient2 * stages[4][i]
                    + coefficient4 * stages[5][i]
                    + coefficient6 * stages[6][i];

            final double magnitude = MathUtils.max(MathUtils.abs(y0[i]), MathUtils.abs(y1[i]));
            // With no per-component scales, the fields this.stepSize and tolerance apply to every
            // component; otherwise scales[i] and weights[i] apply. A zero scale gives an infinite
            // or NaN ratio.
            final double scale
                    = (scales == null ? this.stepSize + tolerance * magnitude : scales[i] + weights[i] * magnitude);

            // The step size enters each ratio. For example, two components with ratios 0.3 and 0.4
            // give sqrt((0.09 + 0.16) / 2) ≈ 0.354 on return.
            final double ratio = stepSize * error / scale;
            errorSum += ratio * ratio;
        }

        return MathUtils.sqrt(errorSum / dimension);
    }

    @Override
    public int getOrder() {
        return 5;
    }

    public DormandPrince54Integrator(double minStep, double maxStep, double[] absTolerance, double[] relTolerance) {
        super("Dormand-Prince 5(4)",
                true,
                nodes4,
                butcherMatrix,
                weights5,
                new StateExtrapolator(),
                minStep, maxStep,
                absTolerance,
                relTolerance);
    }
}
