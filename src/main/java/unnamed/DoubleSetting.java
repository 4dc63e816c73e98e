/*
 * Contract for a double-valued setting that exposes its current and default values as primitives;
 * its setters are deprecated.
 */
package unnamed;

public interface DoubleSetting extends DoubleFunction2, Evaluator3<Double> {

    @Deprecated
    void setValue(double value);

    @Deprecated
    void setDefault(double value);

    double convert(Double value);

    double getValue();

    double getDefault();
}
