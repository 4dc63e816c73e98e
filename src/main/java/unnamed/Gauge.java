/*
 * Extends Measurable and Evaluator3 over Double with scale and offset accessors and a conversion
 * to double.
 */
package unnamed;

public interface Gauge extends Measurable, Evaluator3<Double> {
    double getScale();

    @Deprecated
    void setScale(double scale);

    double convert(Double value);

    @Deprecated
    void setOffset(double offset);

    double getOffset();
}
