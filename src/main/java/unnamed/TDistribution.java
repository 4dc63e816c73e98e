/*
 * Student's t distribution with one positive degrees-of-freedom value and a fixed solver
 * tolerance, which is 1e-9 unless given. density and evaluate give the probability density and the
 * cumulative probability. apply handles the endpoints 0 and 1 before delegating to the superclass,
 * and getVariance and getMode follow the usual degrees-of-freedom cases.
 */
package unnamed;

import java.io.Serializable;

public class TDistribution
        extends AbstractDistribution
        implements Tunable, Serializable {

    private static final long serialVersionUID = -5852615386664158222L;
    public static final double DEFAULT_TOLERANCE = 1E-9;
    private double degreesOfFreedom;
    private final double tolerance2;

    @Override
    public double density(double x) {
        final double n = degreesOfFreedom;
        final double nPlus1Over2 = (n + 1) / 2;
        // Computed in log space with logGamma so that large degrees of freedom do not overflow the
        // gamma terms before the result is exponentiated.
        return MathUtils.exp(Gamma2.logGamma(nPlus1Over2) - 0.5 * (MathUtils.log(Math.PI) + MathUtils.log(n)) - Gamma2.logGamma(n / 2) - nPlus1Over2 * MathUtils.log(1 + x * x / n));
    }

    public double getInfimum() {
        return Double.NEGATIVE_INFINITY;
    }

    @Deprecated
    public void setValue(double value) {
        setDf(value);
    }

    public double evaluate(double x) throws LocalizedException2 {
        double ret;
        if (x == 0) {
            ret = 0.5;
        } else {
            double t = IncompleteBeta.regularized(degreesOfFreedom / (degreesOfFreedom + x * x), 0.5 * degreesOfFreedom, 0.5);
            if (x < 0) {
                ret = 0.5 * t;
            } else {
                ret = 1.0 - 0.5 * t;
            }
        }

        return ret;
    }

    @Override
    public double apply(double x) throws LocalizedException2 {
        if (x == 0.0) {
            return Double.NEGATIVE_INFINITY;
        }
        if (x == 1.0) {
            return Double.POSITIVE_INFINITY;
        }
        return super.apply(x);
    }

    @Override
    public double initialGuess(double x) {
        return 0.0;
    }

    @Override
    public double lowerBound(double x) {
        return -Double.MAX_VALUE;
    }

    @Override
    public double cumulativeProbability(double x) {
        return Double.MAX_VALUE;
    }

    public TDistribution(double degrees) {
        this(degrees, 1.0e-9);
    }

    public double getSupremum() {
        return Double.POSITIVE_INFINITY;
    }

    public double getVariance() {
        final double df = getValue();
        if (df > 2.0) {
            // df 4 gives 4 / 2 = 2; 1 < df <= 2 gives infinity, and df <= 1 gives NaN.
            return df / (df - 2.0);
        }
        if (df > 1.0 && df <= 2.0) {
            return Double.POSITIVE_INFINITY;
        }
        return Double.NaN;
    }

    public double getValue() {
        return degreesOfFreedom;
    }

    @Override
    public double getTolerance() {
        return tolerance2;
    }

    private void setDf(double degrees) {
        // Zero and negative values are rejected, so every stored value is positive.
        if (degrees <= 0) {
            throw ExceptionFactory.create(ErrorMessages2.NON_POSITIVE_DEGREES, degrees);
        }
        degreesOfFreedom = degrees;
    }

    public double getMode() {
        final double df = this.getValue();
        if (df > 1.0) {
            return 0.0;
        }
        return Double.NaN;
    }

    public TDistribution(double degreesOfFreedom, double tol) {
        setDf(degreesOfFreedom);
        tolerance2 = tol;
    }
}
