/*
 * Identity function: apply returns its argument unchanged, including NaN and infinities.
 */
package unnamed;

public final class ForwardFunction extends MathFunction {
    
    @Override
    public double apply(double value) {
        return value;
    }
}
