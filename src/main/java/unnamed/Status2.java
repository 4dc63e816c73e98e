/*
 * Six states of a Result, whose ordinals follow the listed order.
 */
package unnamed;

/**
 * The states of a Result.
 */
public enum Status2 {
    INITIAL, NONE, PENDING, COMPLETED, ERROR, VALUE
}
