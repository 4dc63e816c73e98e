/*
 * Declares a double function with alpha and beta bounds, deprecated setters, and a boxed-argument
 * evaluate that may throw LocalizedException2.
 */
package unnamed;

public interface DoubleRange extends DoubleFunction2, Evaluator3<Double> {
    @Deprecated
    void setAlpha(double lower);

    @Deprecated
    void setBeta(double upper);

    double getAlpha();

    double getBeta();

    double evaluate(Double where) throws LocalizedException2;
}
