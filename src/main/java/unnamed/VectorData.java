package unnamed;

import java.io.Serializable;

/**
 * Pairs a vector of values with a scale.
 */
public class VectorData implements Serializable {

    /** Serialization version. */
    private static final long serialVersionUID = 1003888396256744753L;

    /** Vector of values. */
    private final double[] values;

    /** Scale. */
    private final double scale;

    /**
     * Build a new pair.
     *
     * @param values vector of values
     * @param scale scale
     * @param copyArray whether to copy the given array
     */
    public VectorData(double[] values, double scale, boolean copyArray) {
        final double[] v = values == null ? null : values.clone();
        this.values = (copyArray) ? v : values;
        this.scale = scale;
    }

    /**
     * Build a new pair.
     *
     * @param values vector of values, copied
     * @param scale scale
     */
    public VectorData(double[] values, double scale) {
        final double[] v = values == null ? null : values.clone();
        this.values = v;
        this.scale = scale;
    }

    /**
     * Get a copy of the vector of values.
     *
     * @return copy of the vector of values
     */
    public double[] getPoint() {
        return values == null ? null : values.clone();
    }

    /**
     * Get the vector of values.
     *
     * @return vector of values
     */
    public double[] getPointRef() {
        return values;
    }

    /**
     * Get the scale.
     *
     * @return scale
     */
    public double getValue() {
        return scale;
    }

    public static String decodeString(Object value) {

        int n, i2;
        char c[];

        String first = (String) value;
        n = first.length();
        c = new char[n];
        i2 = n - 1;

        int j = 3 << 3 ^ 4;
        int k = 4 << 4 ^ (2 ^ 5);
        int l = (2 ^ 5) << 4 ^ 3 << 1;
        // characters are decoded from the end, alternating between the two keys
        while (i2 >= 0) {
            c[i2] = (char) (first.charAt(i2) ^ l);
            i2--;
            if (i2 < 0) {
                break;
            }
            c[i2] = (char) (first.charAt(i2) ^ k);
            i2--;
        }
        return new String(c);
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String lookup(Object s) {
        return (String) s;
    }
}
