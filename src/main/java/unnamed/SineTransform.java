/*
 * Discrete sine transform of real data whose first element must be zero. forwardCore folds the
 * input into an auxiliary array, passes it to ErrorTable's transform, which returns Complex
 * values, then unpacks imaginary parts into even slots and a running sum of real parts into odd
 * slots. The sampling variants evaluate a DoubleFunction through ErrorTable.sample and force the
 * first sample to zero. The variants differ only in the final scale: none, sqrt(2/n) for the
 * orthonormal form, or 2/n in sampleCurve and smooth.
 */
package unnamed;

public class SineTransform implements Interpolator2 {

    @Override
    public double[] interpolate(DoubleFunction f, double min, double max, int n)
            throws TooManyEvaluationsException, IllegalArgumentException {
        double[] data = ErrorTable.sample(f, min, max, n);
        // Forced to zero because forwardCore throws for any other first element.
        data[0] = 0.0;
        return forwardCore(data);
    }

    public double[] transformOrthonormal(double[] data) throws IllegalArgumentException {
        return scaleOrthonormal(data);
    }

    public double[] interpolateScaled(DoubleFunction f, double min, double max, int n)
            throws TooManyEvaluationsException, IllegalArgumentException {
        double[] data = ErrorTable.sample(f, min, max, n);
        data[0] = 0.0;
        // The orthonormal factor; for n = 8 it is sqrt(0.25) = 0.5.
        double norm = MathUtils.sqrt(2.0 / n);
        return ErrorTable.scale(forwardCore(data), norm);
    }

    @Override
    public double[] transform(double[] data) throws IllegalArgumentException {
        return forwardCore(data);
    }

    public double[] forwardCore(double[] data)
            throws IllegalArgumentException {
        double[] transformed = new double[data.length];
        ErrorTable.validateLength(data);
        if (data[0] != 0) {
            throw ExceptionFactory.create(ErrorMessages2.FIRST_ELEMENT_NOT_ZERO, data[0]);
        }
        int len = data.length;
        // A single zero element transforms to a single zero.
        if (len == 1) {
            transformed[0] = 0;
            return transformed;
        }
        double[] temp = new double[len];
        temp[0] = 0;
        // The middle element is doubled, for example temp[4] = 2·data[4] when len is 8.
        temp[len >> 1] = 2 * data[len >> 1];
        for (int i = 1; i < (len >> 1); i++) {
            // Pairs i with len−i: the sum is weighted by sin(iπ/len) and half the difference is
            // added or subtracted. For len 8 and i = 1, data[1] and data[7] are combined with
            // sin(π/8).
            double definitePart = MathUtils.sin(i * Math.PI / len) * (data[i] + data[len - i]);
            double indefinitePart = 0.5 * (data[i] - data[len - i]);
            temp[i] = definitePart + indefinitePart;
            temp[len - i] = definitePart - indefinitePart;
        }
        ErrorTable transformer = new ErrorTable();
        Complex[] cosCoefficients = transformer.transform(temp);
        transformed[0] = 0.0;
        // Slot 1 starts the running sum with half the real part of coefficient 0.
        transformed[1] = 0.5 * cosCoefficients[0].getReal();
        for (int i = 1; i < (len >> 1); i++) {
            transformed[2 * i] = -cosCoefficients[i].getImaginary();
            // Each odd slot adds its real part to the previous odd slot, so transformed[3] =
            // Re(c1) + transformed[1].
            transformed[2 * i + 1] = cosCoefficients[i].getReal() + transformed[2 * i - 1];
        }
        return transformed;
    }

    public double[] scaleOrthonormal(double[] data) throws IllegalArgumentException {
        double norm = MathUtils.sqrt(2.0 / data.length);
        return ErrorTable.scale(forwardCore(data), norm);
    }

    public double[] smooth(double[] x) throws IllegalArgumentException {
        // Scales by 2/length, the same factor sampleCurve applies to sampled data.
        double delta = 2.0 / x.length;
        return ErrorTable.scale(forwardCore(x), delta);
    }

    public double[] interpolateOrthonormal(DoubleFunction f, double min, double max, int n)
            throws TooManyEvaluationsException, IllegalArgumentException {
        return interpolateScaled(f, min, max, n);
    }

    @Override
    public double[] sampleCurve(DoubleFunction f, double min, double max, int n)
            throws TooManyEvaluationsException, IllegalArgumentException {
        double[] data = ErrorTable.sample(f, min, max, n);
        data[0] = 0.0;
        double scale = 2.0 / n;
        return ErrorTable.scale(forwardCore(data), scale);
    }
}
