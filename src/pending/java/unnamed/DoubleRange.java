package unnamed;

public interface DoubleRange extends DoubleFunction2, Evaluator3<Double> {
    @Deprecated
    void setLowerBound(double lower);

    @Deprecated
    void setUpperBound(double upper);

    double getLowerBound();

    double getUpperBound();

    double evaluateAt(Double where) throws LocalizedException2;
}
