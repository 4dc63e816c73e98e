/*
 * A domain point that keeps the given coordinate array itself, not a copy.
 */
package unnamed;

/** A domain point given by its coordinates. */
public class ArrayDomain implements Domain {
    public final double[] values;

    public ArrayDomain(double[] values) {
        this.values = values;
    }
}
