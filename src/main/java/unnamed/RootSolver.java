package unnamed;

public class RootSolver extends BracketingSolver{

    /**
     * Creates a solver bound to the given function.
     */
    @Deprecated
    public RootSolver(DoubleFunction f) {
        super(f, 100, 1E-6);
    }

    /**
     * Creates a solver without a bound function.
     */
    @Deprecated
    public RootSolver() {
        super(100, 1E-6);
    }

    /**
     * Finds a zero of the bound function in the given interval.
     *
     * @param min
     *            lower bound for the interval
     * @param max
     *            upper bound for the interval
     * @return a value where the function is zero
     */
    @Deprecated
    public double solve(final double min, final double max) throws ArityException,
        TooManyEvaluationsException {
        return solveInverseQuadratic(function, min, max);
    }

    /**
     * Finds a zero of the bound function in the given interval, with an initial guess.
     *
     * @param min
     *            Lower bound for the interval.
     * @param max
     *            Upper bound for the interval.
     * @param initial
     *            Start value to use
     * @return a value where the function is zero
     */
    @Deprecated
    public double solveWithInitial(final double min, final double max, final double initial)
        throws ArityException,
        TooManyEvaluationsException {
        return solveWithThreePoints(function, min, max, initial);
    }

    /**
     * Finds a zero of the bound function in the given interval.
     *
     * @param min
     *            the lower bound for the interval
     * @param max
     *            the upper bound for the interval
     * @return a value where the function is zero
     */
    @Deprecated
    public double solveInterval(final double min, final double max) throws ArityException,
        TooManyEvaluationsException {
        return solveIllinois(function, min, max);
    }

    @Override
    public double solve(final int maxEval, final DoubleFunction f, final double min, final double max)
        throws ArityException,
        TooManyEvaluationsException {
        maxIterations = maxEval;
        return solveIllinois(f, min, max);
    }

    @Override
    public double solve(final int maxEval, final DoubleFunction f, final double min, final double max,
        final double startValue) throws ArityException,
        TooManyEvaluationsException {
        maxIterations = maxEval;
        return solveWithThreePoints(f, min, max, startValue);
    }

    /**
     * Finds a zero in the interval by quadratic interpolation through the last three
     * approximations, restarting from a random point of the interval when the
     * interpolation degenerates.
     *
     * @param f
     *            the objective function to solve for roots
     * @param min
     *            the lower bound of the interval
     * @param max
     *            the upper bound of the interval
     * @return a root between min and max
     * @throws CodedException3
     *             if the number of allowed iterations is exceeded
     */
    @Deprecated
    public double solveInverseQuadratic(final DoubleFunction f, final double min, final double max)
        throws ArityException,
        TooManyEvaluationsException {

        // the last three approximations
        double x0 = min;
        double y0 = f.apply(x0);
        double x1 = max;
        double y1 = f.apply(x1);
        double x2 = 0.5 * (x0 + x1);
        double y2 = f.apply(x2);

        if (y0 == 0.0) {
            return min;
        }
        if (y1 == 0.0) {
            return max;
        }

        verifyBracketing(min, max, f);
        double oldx = Double.POSITIVE_INFINITY;
        for (int count = 1; count <= maxIterations; count++) {
            final double q = (x2 - x1) / (x1 - x0);
            final double a = q * (y2 - (1.0 + q) * y1 + q * y0);
            final double b = (2.0 * q + 1.0) * y2 - (1.0 + q) * (1.0 + q) * y1 + q * q * y0;
            final double c = (1.0 + q) * y2;
            final double delta = b * b - 4.0 * a * c;
            final double denominator;
            if (delta >= 0.0) {
                final double dplus = b + Math.sqrt(delta);
                final double dminus = b - Math.sqrt(delta);
                denominator = Math.abs(dplus) > Math.abs(dminus) ? dplus : dminus;
            } else {
                denominator = Math.sqrt(b * b - delta);
            }

            double x;
            if (denominator != 0.0) {
                // keep the new point apart from the previous two
                for (x = x2 - 2.0 * c * (x2 - x1) / denominator; x == x1 || x == x2; x += absoluteAccuracy) {
                }
            } else {
                // degenerate interpolation: restart from a random point
                x = min + Math.random() * (max - min);
                oldx = Double.POSITIVE_INFINITY;
            }
            final double y = f.apply(x);

            final double tolerance = Math.max(relativeAccuracy * Math.abs(x), absoluteAccuracy);
            if (Math.abs(x - oldx) <= tolerance) {
                setStartValue(x, count);
                return lowerBound;
            }
            if (Math.abs(y) <= accuracy) {
                setStartValue(x, count);
                return lowerBound;
            }

            x0 = x1;
            y0 = y1;
            x1 = x2;
            y1 = y2;
            x2 = x;
            y2 = y;
            oldx = x;
        }
        throw new CodedException3(maxIterations);
    }

    /**
     * Finds a zero in the given interval with an initial value, searching the
     * sub-interval that brackets the root.
     *
     * @param f
     *            Function to solve.
     * @param min
     *            Lower bound for the interval.
     * @param max
     *            Upper bound for the interval.
     * @param initial
     *            Start value to use.
     * @return the value where the function is zero
     * @throws CodedException3
     *             if the maximum number of iterations is exceeded.
     */
    @Deprecated
    public double solveWithThreePoints(final DoubleFunction f, final double min, final double max,
        final double initial) throws ArityException,
        TooManyEvaluationsException {
        // check bracketability
        double fX1, fX2, fX3;
        fX1 = f.apply(min);
        if (fX1 == 0.0) {
            return min;
        }
        fX2 = f.apply(max);
        if (fX2 == 0.0) {
            return max;
        }
        fX3 = f.apply(initial);
        if (fX3 == 0.0) {
            return initial;
        }

        verifyBracketing(min, max, f);
        verifyOrdered(min, initial, max);

        if (isBracketing(min, initial, f)) {
            return solveIllinois(f, min, initial);
        } else {
            return solveIllinois(f, initial, max);
        }
    }

    /**
     * Finds a zero in the interval by quadratic interpolation, falling back to
     * bisection when the interpolated point does not shrink the bracket enough.
     *
     * @param f
     *            the objective function to solve for roots
     * @param x0
     *            the lower bound of the interval
     * @param x1
     *            the upper bound of the interval
     * @return a root between x0 and x1
     * @throws CodedException3
     *             if the number of allowed iterations is exceeded
     */
    @Deprecated
    public double solveIllinois(final DoubleFunction f, final double x0, final double x1)
        throws ArityException,
        TooManyEvaluationsException {

        double a = x0;
        double fa = f.apply(a);        // Function value at the endpoint a
        double b = x1;
        double fb = f.apply(b);        // Function value at the endpoint b
        double c = 0.5 * (a + b);      // first guess at the root
        double fc = f.apply(c);

        if (fa == 0.0) {
            return x0;
        }
        if (fb == 0.0) {
            return x1;
        }

        verifyBracketing(x0, x1, f);          // ensure that a root has been bracketed

        double oldC = Double.POSITIVE_INFINITY; // previous approximation to the root

        for (int count = 1; count <= maxIterations; count++) {

            //Calculate next candidate for root
            double s1 = (fc - fa) / (c - a);
            double s2 = (fb - fc) / (b - c);
            double s3 = (s2 - s1) / (b - a);
            double s4 = s1 + (c - a) * s3;
            double s5 = s4 * s4 - 4.0 * fc * s3;
            double xPlus = c + -2.0 * fc / (s4 + Math.sqrt(s5));
            double xMinus = c + -2.0 * fc / (s4 - Math.sqrt(s5));
            double newC = isOrdered(a, xPlus, b) ? xPlus : xMinus;
            double fNew = f.apply(newC);

            double tolerance = Math.max(relativeAccuracy * Math.abs(newC), absoluteAccuracy);
            if (Math.abs(newC - oldC) <= tolerance) {
                setStartValue(newC, count);
                return lowerBound;
            }

            if (Math.abs(fNew) <= accuracy) {
                setStartValue(newC, count);
                return lowerBound;
            }

            //use bisection if the new point leaves most of the bracket on one side
            boolean bisect = newC < c && c - a > 0.95 * (b - a)
                || newC > c && b - c > 0.95 * (b - a)
                || newC == c;

            //If bisection not needed, shrink the bracket around the new point
            if (!bisect) {
                a = (newC < c) ? a : c;
                fa = (newC < c) ? fa : fc;
                b = (newC > c) ? b : c;
                fb = (newC > c) ? fb : fc;
                c = newC;
                fc = fNew;
                oldC = newC;
            } else {
                double d = 0.5 * (a + b);
                double fd = f.apply(d);
                if (Math.signum(fa) + Math.signum(fd) == 0.0) {
                    fb = fd;
                    b = d;
                } else {
                    fa = fd;
                    a = d;
                }

                c = 0.5 * (a + b);
                fc = f.apply(c);
                oldC = Double.POSITIVE_INFINITY;
            }

        }
        throw new CodedException3(maxIterations);
    }

}
