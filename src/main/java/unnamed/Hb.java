/*
 * Offers read-only access: a size and indexed elements, with no way to change them.
 */
package unnamed;

/**
 * A vector of real numbers.
 */
public interface Hb {
    int size();

    double getElement(int index);
}
