/*
 * Implementations map a point to its cumulative probability and report failures as
 * LocalizedException2.
 */
package unnamed;

/**
 * A continuous distribution: its cumulative probability at a point.
 */
public interface Measurable {
    double evaluate(double x) throws LocalizedException2;
}
