/*
 * Sets up an embedded Runge–Kutta stepper from fixed stage nodes, stage coefficients and solution
 * weights, together with a HighamHallInterpolator, and passes step bounds and scalar or
 * per-component tolerances to AbstractStepper. evaluateError combines the stage values with
 * errorWeights, scales each component's error by the step size and a tolerance term, and returns
 * the root-mean-square over all components.
 */
package unnamed;

/**
 * An adaptive stepsize integrator for ordinary differential equations based on Higham and Hall
 * integrators.
 */
public class HighamHallIntegrator extends AbstractStepper
{
    private static final String NAME = "Higham-Hall 5(4)";
    private static final double[] nodes2 =
            {
                    4.0 / 18.0,
                    6.0 / 18.0,
                    9.0 / 18.0,
                    3.0 / 5.0,
                    18.0 / 18.0,
                    1.0 / 1.0
            };
    /**
     * Row s has s+1 entries, one for each earlier stage, which implies seven stages in all; this
     * matches the seven entries in weights3 and errorWeights.
     */
    private static final double[][] coefficients2 =
            {
                    { 4.0 / 18.0 },
                    { 1.0 / 12.0, 3.0 / 12.0 },
                    { 1.0 / 8.0, 0.0, 3.0 / 8.0 },
                    { 0.182, -0.27, 0.624, 0.064 },
                    { -11.0 / 20.0, 27.0 / 20.0, 12.0 / 5.0, -36.0 / 5.0, 1.0 * 5.0 },
                    { 1.0 / 12.0, 0.0, 27.0 / 32.0, -4.0 / 3.0, 125.0 / 96.0, 5.0 / 48.0 }
            };
    private static final double[] weights3 = { 1.0 / 12.0, 0.0, 27.0 / 32.0, -4.0 / 3.0,
            125.0 / 96.0, 5.0 / 48.0, 0.0 };
    private static final double[] errorWeights = { -1.0 / 20.0, 0.0, 81.0 / 160.0, -6.0 / 5.0,
            25.0 / 32.0, 1.0 / 16.0, -1.0 / 10.0 };

    public HighamHallIntegrator(double minStep, double maxStep, double absoluteError,
            double relativeError)
    {
        super(NAME, false, nodes2, coefficients2, weights3, new HighamHallInterpolator(), minStep, maxStep,
                absoluteError, relativeError);
    }

    public HighamHallIntegrator(double minStep, double maxStep, double[] absoluteError,
            double[] relativeError)
    {
        super(NAME, false, nodes2, coefficients2, weights3, new HighamHallInterpolator(), minStep, maxStep,
                absoluteError, relativeError);
    }

    @Override
    public int getOrder()
    {
        return 5;
    }

    @Override
    public double evaluateError(double[][] stages, double[] y0, double[] y1, double size)
    {
        double err = 0.0;
        for (int i = 0; i < dimension; i++)
        {
            double sum = errorWeights[0] * stages[0][i];

            // Because errorWeights has seven entries, stages must provide at least seven rows,
            // each at least dimension long.
            for (int s = 1; s < errorWeights.length; s++)
            {
                sum += errorWeights[s] * stages[s][i];
            }

            final double ymag = MathUtils.abs(y0[i]);
            final double ynmag = MathUtils.abs(y1[i]);
            // Without per-component scales, the denominator is stepSize +
            // tolerance·max(|y0|,|y1|). Otherwise it is scales[i] + weights[i]·max(...), so
            // scales[i]=1e-6, weights[i]=1e-3 and |y1|=2 give 0.002001.
            final double scale = scales == null ? stepSize + tolerance * MathUtils
                    .max(ymag, ynmag) : scales[i]
                            + weights[i]
                                    * MathUtils.max(ymag, ynmag);
            final double errVal = size * sum / scale;

            err += errVal * errVal;
        }
        // This is a root-mean-square: two components at 0.3 and 0.4 give sqrt((0.09+0.16)/2),
        // about 0.354.
        return MathUtils.sqrt(err / dimension);
    }
}
