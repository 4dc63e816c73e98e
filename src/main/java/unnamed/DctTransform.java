/*
 * Computes a discrete cosine transform of N+1 real samples, where N = length - 1 must pass
 * ErrorTable.isPowerOfTwo. It folds the samples into N values, runs ErrorTable's Fourier transform
 * on them and unpacks even and odd coefficients from the complex output. Every public method ends
 * in transform4. They differ only in whether samples come from an array or from ErrorTable.sample
 * over a function and interval, and in the factor later given to ErrorTable.scale.
 */
package unnamed;

/**
 * Discrete Cosine Transform of a real sequence of samples.
 */
public class DctTransform implements Interpolator2 {
    /**
     * Scales by 2/(sample-1); with 9 samples the factor is 2/8 = 0.25.
     */
    public double[] sampleCurve(DoubleFunction f, double min, double max, int sample) throws TooManyEvaluationsException,
            IllegalArgumentException {

        // Get the input sequence
        double[] x = ErrorTable.sample(f, min, max, sample);

        // Return: X_[0,N-1]*2/(N-1)
        return ErrorTable.scale(transform4(x), 2.0 / (sample - 1));
    }

    public double[] interpolate(DoubleFunction f, double min, double max, int sample) throws TooManyEvaluationsException,
            IllegalArgumentException {

        // Get the input sequence
        double[] x = ErrorTable.sample(f, min, max, sample);

        // Return: X_[0,N-1]
        return transform4(x);
    }

    public double[] transform(double[] x) throws IllegalArgumentException {
        // Return: X_[0,N-1]
        return transform4(x);
    }

    /**
     * Scales by the square root of 2/(sample-1); with 9 samples that is sqrt(0.25) = 0.5.
     */
    public double[] inverse(DoubleFunction f, double min, double max, int sample) throws TooManyEvaluationsException,
            IllegalArgumentException {

        // Get the input sequence
        double[] x = ErrorTable.sample(f, min, max, sample);

        // Return: X_[0,N-1]*Sqrt(2/(N-1))
        return ErrorTable.scale(transform4(x), MathUtils.sqrt(2.0 / (sample - 1)));
    }

    /**
     * Delegates to inverse(double[]), so the result carries the same square-root factor.
     */
    public double[] inverseUnscaled(double[] x) throws IllegalArgumentException {

        return inverse(x);
    }

    public double[] inverse(double[] x) throws IllegalArgumentException {

        // Return: X_[0,N-1]*Sqrt(2/(N-1))
        return ErrorTable.scale(transform4(x), MathUtils.sqrt(2.0 / (x.length - 1)));
    }

    public double[] inverseUnscaled(DoubleFunction f, double min, double max, int sample) throws TooManyEvaluationsException,
            IllegalArgumentException {

        return inverse(f, min, max, sample);
    }

    /**
     * Nine samples give N = 8; a length whose N fails the check raises NOT_POWER_OF_TWO with
     * x.length.
     */
    public double[] transform4(double[] x) throws IllegalArgumentException {

        // Initialization
        double[] X = new double[x.length];
        int N = x.length - 1;

        // Check input sequence's length
        if (!ErrorTable.isPowerOfTwo(N)) {
            throw ExceptionFactory.create(ErrorMessages2.NOT_POWER_OF_TWO,
                                               x.length);
        }

        // Two-point case
        if (N == 1) {
            // With N = 1 the answer is half the sum and half the difference, so no Fourier step
            // runs.
            X[0] = 0.5 * (x[0] + x[1]);
            X[1] = 0.5 * (x[0] - x[1]);
            return X;
        }

        // Fold the sequence for the Fourier transform
        double[] g = new double[N];
        // g pairs x[i] with its mirror x[N - i]; the ends fold into g[0], and the unpaired middle
        // sample is copied as is.
        g[0] = 0.5 * (x[0] + x[N]);
        g[N >> 1] = x[N >> 1];
        double Xo_0 = 0.5 * (x[0] - x[N]);

        for (int i = 1; i < (N >> 1); i++) {
            double Xe_i = 0.5 * (x[i] + x[N - i]);
            // For N = 8 the loop visits i = 1, 2, 3, storing half-sum minus and plus the
            // sine-weighted difference at i and N - i.
            double Xo_i = MathUtils.sin(i * Math.PI / N) * (x[i] - x[N - i]);
            double Xe_N_i = MathUtils.cos(i * Math.PI / N) * (x[i] - x[N - i]);
            g[i] = Xe_i - Xo_i;
            g[N - i] = Xe_i + Xo_i;
            Xo_0 += Xe_N_i;
        }

        Complex[] ans = new ErrorTable().transform(g);
        X[0] = ans[0].getReal();
        X[1] = Xo_0;

        for (int i = 1; i < (N >> 1); i++) {
            X[2 * i] = ans[i].getReal();
            // Odd coefficients follow by recurrence from X[1] = Xo_0, so they must be filled in
            // rising order: X[3] = X[1] - Im(ans[1]).
            X[2 * i + 1] = X[2 * i - 1] - ans[i].getImaginary();
        }
        // Index N/2 is the one the loop stops short of.
        X[N] = ans[N >> 1].getReal();
        return X;
    }

    public double[] smooth(double[] x) throws IllegalArgumentException {
        // Return: X_[0,N-1]*2/(N-1)
        return ErrorTable.scale(transform4(x), 2.0 / (x.length - 1));
    }
}
