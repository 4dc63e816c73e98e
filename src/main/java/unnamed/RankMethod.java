/*
 * Five ways to order tied values; the enum has no behaviour of its own.
 */
package unnamed;

/**
 * How tied values are ranked.
 */
public enum RankMethod {
    SEQUENTIAL, MINIMUM, MAXIMUM, AVERAGE, RANDOM
}
