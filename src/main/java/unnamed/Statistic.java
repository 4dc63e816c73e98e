/*
 * Implementations evaluate the length values of the array that start at begin.
 */
package unnamed;

/**
 * A statistic computed over a range of values.
 */
public interface Statistic {
    double evaluate(double[] values, int begin, int length);
}
