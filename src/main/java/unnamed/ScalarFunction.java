/*
 * A DoubleFunction that can also give its derivative as another DoubleFunction.
 */
package unnamed;

public interface ScalarFunction extends DoubleFunction {
    DoubleFunction derivative();
}
