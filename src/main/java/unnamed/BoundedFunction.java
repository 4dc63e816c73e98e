/*
 * Holds the step-size limits and optional per-component scales and weights for a stepping
 * integrator, and derives a starting step from them. Either constructor fixes the limits and calls
 * reset, which seeds the inherited result and accuracy. checkDimensions must run before
 * integration to record dimension and reject arrays of the wrong length. computeStep returns a
 * step set through setStep when one is held, and otherwise estimates one from scaled norms and a
 * trial Euler step.
 */
package unnamed;

public abstract class BoundedFunction extends AbstractOptimizer {

    public final double tolerance;
    private final double minValue;
    private final double maxValue;
    public final double stepSize;
    // Scales and weights fields.
    public final double scales[];
    public final double weights[];
    public int dimension;
    /**
     * A value of -1 means no preset step, so computeStep estimates one; setStep stores -1 for any
     * value outside [minValue, maxValue].
     */
    private double step;

    public abstract double evaluate(Integrator integrator, double t, double[] y, double h, double yDot[]) throws FormattedException, EvaluationException;

    @Override
    public void checkDimensions(Integrator integrator, double t, double y[], double h, double yDot[]) throws EvaluationException {
        super.checkDimensions(integrator, t, y, h, yDot);

        // Check the scales and weights array dimensions
        if (integrator instanceof Countable) {
            dimension = ((Countable) integrator).getCount();
        } else {
            dimension = integrator.getDimension();
        }
        // A null array skips its check, which is the case for objects built with the first
        // constructor.
        if (scales != null && scales.length != dimension) {
            throw new EvaluationException(ErrorMessages2.DIMENSION_MISMATCH, dimension, scales.length);
        }
        if (weights != null && weights.length != dimension) {
            throw new EvaluationException(ErrorMessages2.DIMENSION_MISMATCH, dimension, weights.length);
        }
    }

    @Override
    public double getResult() {
        return result;
    }

    public double clampValue(double value, boolean increasing, boolean allowSkip) throws EvaluationException {
        // Example with minValue 1e-6 and maxValue 10: 1e-8 becomes 1e-6 when increasing and -1e-6
        // otherwise, or it throws when allowSkip is false; 25 becomes 10 and -25 becomes -10.
        if (MathUtils.abs(value) < minValue) {
            if (allowSkip) {
                // Step away from zero
                value = (increasing)
                        ? minValue : -minValue;
            } else {
                throw new EvaluationException(ErrorMessages2.STEP_TOO_SMALL, minValue, MathUtils.abs(value));
            }
        }

        // Keep the value within the max one
        if (value > maxValue) {
            value = maxValue;
        } else if (value < -maxValue) {
            value = -maxValue;
        }

        return value;
    }

    public void setStep(double step) {
        if ((step < minValue) || (step > maxValue)) {
            this.step = -1;
        } else {
            this.step = step;
        }
    }

    public BoundedFunction(String permutation, double lowestNumber, double negBigNumber, double plusBigNumber, double strictRounding) {
        super(permutation);
        // Both limits are taken as absolute values, so signed inputs still give a non-negative
        // band.
        minValue = MathUtils.abs(lowestNumber);
        maxValue = MathUtils.abs(negBigNumber);
        step = -1;

        // Getting step and tolerance
        stepSize = plusBigNumber;
        tolerance = strictRounding;

        // No scales and weights
        scales = null;
        weights = null;

        reset();
    }

    public BoundedFunction(String presetValue, double lowerLimit, double step, double[] initialScales, double[] initialWeights) {
        super(presetValue);
        // Unlike the other constructor, this one stores the limits without taking absolute values.
        minValue = lowerLimit;

        // Getting max step size
        maxValue = step;

        // No initial step size set
        this.step = -1;

        // Set to zero since scales and weights are used instead
        stepSize = 0;
        tolerance = 0;

        // Copying scales and weights
        scales = (double[]) initialScales.clone();
        weights = (double[]) initialWeights.clone();

        reset();
    }

    public void reset() {
        result = Double.NaN;
        // Accuracy starts at the geometric mean of the limits: minValue 1e-4 and maxValue 1 give
        // 0.01.
        accuracy =
                (MathUtils.sqrt(minValue * maxValue));
    }

    public double computeStep(Integrator integrator, boolean isForward, int stepOrder, double scales[], double t, double[] y, double[] yDot, double yTemp[], double yDotTemp[]) throws FormattedException {

        if (step > 0) {
            // Just return initial step size
            return (isForward) ? step : -step;
        }

        // Calculating the norms
        double yNorm2 = 0;
        double yDotNorm2 = 0;

        // Uses the scales parameter, not the field of the same name, so its length sets how many
        // components are measured; y and yDot must be at least that long.
        for (int i = 0; i < scales.length; i++) {
            double ratio = y[i] / scales[i];
            yNorm2 += ratio * ratio;
            ratio = yDot[i] / scales[i];
            yDotNorm2 += ratio * ratio;
        }

        // Initial step guess
        double h;
        // Tiny norms fall back to 1e-6; otherwise yNorm2 4 and yDotNorm2 1 give 0.01 * 2 = 0.02.
        if ((yNorm2 < 1.0e-10) || (yDotNorm2 < 1.0e-10)) {
            h = 1.0e-6;
        } else {
            h = 0.01 * MathUtils.sqrt(yNorm2 / yDotNorm2);
        }

        // If going backward - invert
        if (!isForward) {
            h = -h;
        }

        // Estimating step
        for (int i = 0; i < y.length; i++) {
            // This is a forward Euler step to t + h, and the derivative there is read back from
            // yDotTemp.
            yTemp[i] = y[i] + h * yDot[i];
        }

        integrateStep(t + h, yTemp, yDotTemp);

        // Calculating new derivative
        double yDotNorm2New = 0;

        for (int i = 0; i < scales.length; i++) {
            double ratio = (yDotTemp[i] - yDot[i]) / scales[i];
            yDotNorm2New += ratio * ratio;
        }

        // Dividing the scaled change in derivative by h gives a second-derivative estimate.
        yDotNorm2New = MathUtils.sqrt(yDotNorm2New) / h;

        double dYNorm2 = MathUtils.max(MathUtils.sqrt(yDotNorm2),
                yDotNorm2New);
        // With the 0.02 guess, a combined norm of 1 and stepOrder 4 give h1 = 0.01^(1/4) ≈ 0.316,
        // and then min(100 * 0.02, 0.316) = 0.316.
        double h1 = (dYNorm2 < 1.0e-15)
                ? MathUtils.min(1.0e-6,
                        1.0e-3 * MathUtils.abs(h))
                : MathUtils.pow(0.01 / dYNorm2,
                        1.0 / stepOrder);

        h = MathUtils.min(100 * MathUtils.abs(h),
                h1);
        // The step is kept at least 1e-12 * |t| and is then clamped into the band.
        h = MathUtils.max(h,
                1.0e-12 * MathUtils.abs(t));

        // Limiting by min and max
        if (h < getMinValue()) {
            h = getMinValue();
        }
        if (h > getMaxValue()) {
            h = getMaxValue();
        }

        // If going backward - invert
        if (!isForward) {
            h = -h;
        }

        return h;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }
}
