/*
 * Four named choices; the constants themselves carry no behaviour or data.
 */
package unnamed;

/**
 * How NaN values are ranked: as the largest or smallest, removed, or kept as NaN.
 */
public enum TiesStrategy {
    MINIMAL, MAXIMAL, REMOVED, FIXED
}
