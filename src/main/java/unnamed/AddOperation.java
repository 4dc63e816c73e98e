/*
 * Binary operator whose apply returns the sum of its two doubles.
 */
package unnamed;

public final class AddOperation extends DoubleOperator {

    @Override
    public double apply(final double v1, final double v2) {
        return v1 + v2;
    }

}
