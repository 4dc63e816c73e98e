/*
 * Evaluates a fixed cubic polynomial in float arithmetic from four stored coefficients.
 */
package unnamed;

public class CubicPolynomial {
    private final float quadratic;
    private final float cubic;
    private final float constant;
    private final float linear;

    public CubicPolynomial(float constant, float linear, float quadratic, float cubic) {
        this.constant = constant;
        this.linear = linear;
        this.quadratic = quadratic;
        this.cubic = cubic;
    }

    public final float evaluate(float x) {
        // Horner form needs only three multiplications; with coefficients 1, 2, 0, 1 and x = 2 it
        // gives 1 + 2*(2 + 2*(0 + 2*1)) = 13.
        return this.constant + x * (this.linear + x * (this.quadratic + x * this.cubic));
    }
}
