/*
 * A fit model whose value at x is the polynomial with the parameters as coefficients. Its gradient
 * with respect to those parameters is the powers of x.
 */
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

    // the value is linear in the coefficients: the powers of x
    @Override
    public double[] gradient(double x, double[] p) {
        // powers[i] is x to the power i; for three parameters and x=2 this gives 1, 2, 4.
        double[] powers = new double[p.length];
        double power = 1;
        for (int i = 0; i < powers.length; i++) {
            powers[i] = power;
            power *= x;
        }
        return powers;
    }
}
