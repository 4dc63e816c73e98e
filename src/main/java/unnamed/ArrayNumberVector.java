/*
 * A serializable real vector over a double array, which is either copied at construction or shared
 * with the caller.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A vector of real numbers held in an array.
 */
public class ArrayNumberVector implements NumberVector, Serializable {
    private static final long serialVersionUID = 1L;
    private final double[] data;

    public ArrayNumberVector(double[] values) {
        this(values, true);
    }

    public ArrayNumberVector(double[] values, boolean copyArray) {
        // With copyArray false the caller's array is shared, so later writes to it change this
        // vector.
        this.data = copyArray ? values.clone() : values;
    }

    // the array itself, not a copy
    public double[] getDataRef() {
        return data;
    }

    public int getDimension() {
        return data.length;
    }

    public double getEntry(int index) {
        return data[index];
    }

    public NumberVector subtract(NumberVector v) {
        double[] out = new double[data.length];
        for (int i = 0; i < out.length; i++) {
            // Iterates over this vector's dimension; the fresh result array is wrapped without a
            // second copy.
            out[i] = data[i] - v.getEntry(i);
        }
        return new ArrayNumberVector(out, false);
    }

    @Override
    public boolean equals(Object other) {
        // Only ArrayNumberVector instances compare equal; Arrays.equals compares bit patterns, so
        // NaN equals NaN but 0.0 differs from -0.0.
        return other instanceof ArrayNumberVector && Arrays.equals(data, ((ArrayNumberVector) other).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
