/*
 * Reads real numbers by index below the dimension, and subtracts another vector of them.
 */
package unnamed;

/**
 * A vector of real numbers.
 */
public interface NumberVector {
    int getDimension();

    double getEntry(int index);

    NumberVector subtract(NumberVector v);
}
