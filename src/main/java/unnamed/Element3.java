/*
 * Adds getCount to Statistic, as a long so that very large counts still fit.
 */
package unnamed;

/**
 * A statistic updated value by value: it counts the values it was given.
 */
public interface Element3 extends Statistic {
    long getCount();
}
