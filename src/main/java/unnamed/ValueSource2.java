/*
 * A single-method interface in which each call to getValue yields one double.
 */
package unnamed;

/**
 * A source of random values.
 */
public interface ValueSource2 {
    double getValue();
}
