package unnamed;

/**
 * The polynomial whose coefficients are the parameters, the model of a polynomial fit.
 */
public class Objective extends ProcessModel {

    // the owner the callers hand in (null) is not used
    public Objective(Object owner) {
    }

    @Override
    public double value(double x, double[] p) {
        return Polynomial.evaluateCoefficients(p, x);
    }
}
