/*
 * Implementations take the degrees of freedom through a setter, and evaluate may throw
 * LocalizedException2.
 */
package unnamed;

/**
 * A chi-squared distribution whose degrees of freedom can be set.
 */
public interface ChiSquareModel {
    void setDegreesOfFreedom(double degreesOfFreedom);

    /** The cumulative probability at the point. */
    double evaluate(double x) throws LocalizedException2;
}
