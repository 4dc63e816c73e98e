/*
 * Math.sqrt semantics: negative inputs and NaN give NaN, and -0.0 stays -0.0.
 */
package unnamed;

public final class SquareRootFunction extends UnaryBase {
    
    @Override
    public double apply(double value) {
        return Math.sqrt(value);
    }
}
