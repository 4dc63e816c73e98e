package unnamed;

/**
 * The polynomial whose coefficients are the parameters, the model of a polynomial fit.
 */
public class Objective extends ProcessModel {

    // the callers hand in their own instance (null): the class was nested in them
    public Objective(Object owner) {
    }

    @Override
    public double value(double x, double[] p) {
        return Polynomial.evaluateCoefficients(p, x);
    }
}
