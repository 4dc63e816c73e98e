/*
 * Represents a fixed-length vector of doubles with arithmetic and determinant-based tests on point
 * sets. The constructor copies its argument, and add, subtract and append return new vectors. The
 * three determinant routines all rest on laplaceExpansion, which expands recursively over a column
 * mask: determinantOf handles square sets, determinant returns the cofactors of an n by (n + 1)
 * set, and relativeDeterminant handles points padded with 1. computeSigns, orientation and
 * normalVector build such matrices from points, and findZeroSignVector, findPositiveSignVector and
 * allNegative read the signs that computeSigns returns.
 */
package unnamed;

public class RealVector {

    private double[] components;

    @Override
    public String toString() {
        if (components.length == 0) {
            return Strings2.decode("");
        }
        String value = StringDecoder.decode("") + components[0];
        for (int i = 1; i < components.length; i++) {
            value += "" + components[i];
        }
        return value + Strings2.decode("");
    }

    /**
     * Returns null as soon as any computeSigns entry is positive; otherwise returns the last input
     * whose sign is zero, or null if there is none. With inputs (0), (4) and this = (0) the signs
     * are [-1, 0], so (4) is returned.
     */
    public RealVector findZeroSignVector(RealVector[] linesHe) {
        int[] nodeSigns = computeSigns(linesHe);
        RealVector zeroVector = null;
        for (int i = 0; i < nodeSigns.length; i++) {
            if (nodeSigns[i] == 0) {
                zeroVector = linesHe[i];
            } else if (nodeSigns[i] > 0) {
                return null;
            }
        }
        return zeroVector;

    }

    /**
     * Returns the first input whose sign is positive. With inputs (0), (4) and this = (5) the
     * signs are [1, -1], so (0) is returned; the result is null when no sign is positive.
     */
    public RealVector findPositiveSignVector(RealVector[] linesHe) {
        int[] nodeSigns = computeSigns(linesHe);
        for (int i = 0; i < nodeSigns.length; i++) {
            if (nodeSigns[i] > 0) {
                return linesHe[i];
            }
        }
        return null;
    }

    /**
     * Needs at least two components; any extra components are dropped, and the values are narrowed
     * to float.
     */
    public Vec2Impl toPoint() {
        return new Vec2Impl((float) components[0], (float) components[1]);
    }

    /**
     * Requires n + 1 inputs, with n components in this vector and at least n in each input. Entry
     * i is the sign of the cofactor for input i's column, where this vector fills column 0 below a
     * row of ones; the signs are flipped when the column-0 cofactor is negative. Example: inputs
     * (0) and (4) with this = (1) give rows [1, 1, 1] and [1, 0, 4], cofactors (4, -3, -1), a
     * factor of 4, and signs [-1, -1].
     */
    public int[] computeSigns(RealVector[] inputVectors) {
        int len = inputVectors.length - 1;
        if (size() != len) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        // Compute the relevant determinants:
        RealVector[] vectors = new RealVector[len + 1];

        double[] ones = new double[len + 2];
        for (int i = 0; i < ones.length; i++) {
            ones[i] = 1;
        }
        vectors[0] = new RealVector(ones);
        for (int i = 0; i < len; i++) {
            double[] cols = new double[len + 2];
            cols[0] = components[i];
            for (int col = 0; col < inputVectors.length; col++) {
                cols[col + 1] = inputVectors[col].components[i];
            }
            vectors[i + 1] = new RealVector(cols);
        }
        RealVector determinant = determinant(vectors);

        // Common factor:
        double factor = determinant.components[0];

        int[] signs = new int[len + 1];
        for (int i = 0; i < signs.length; i++) {
            // The zero tolerance scales with |factor|: a factor of 4 counts any entry up to 4e-6
            // in magnitude as zero, while a zero factor counts only exact zeros.
            double det = determinant.components[i + 1];

            // If a zero within an epsilon of the factor:
            if (Math.abs(det) <= 1.0e-06 * Math.abs(factor)) {
                signs[i] = 0;
            } else if (det < 0.0) {
                signs[i] = -1;
            } else {
                signs[i] = 1;
            }
        }

        // Is there an overall change in sign?
        if (factor < 0) {
            for (int i = 0; i < signs.length; i++) {
                signs[i] = -signs[i];
            }
        }

        // With a zero common factor the sign is undefined,
        // so only whether each entry is zero is kept.
        if (factor == 0) {
            for (int i = 0; i < signs.length; i++) {
                signs[i] = Math.abs(signs[i]);
            }
        }

        return signs;
    }

    /**
     * Get the common length of two vectors or throw an exception.
     *
     * @param that the other vector.
     */
    public int commonLength(RealVector that) {
        int thisLen = components.length;
        int thatLen = that.components.length;
        if (thisLen != thatLen) {
            throw new IllegalArgumentException(Strings2.decode(""));
        }
        return thisLen;
    }

    /**
     * Computes the determinant of rows rowIdx onward, restricted to the columns still true in
     * availableCols, by expanding along row rowIdx. Each chosen column is cleared for the
     * recursion and restored afterwards, so the mask is unchanged on return. The sign alternates
     * over available columns only, which gives the cofactor signs of the submatrix. Work grows
     * factorially with the row count, and a row shorter than the mask throws
     * ArrayIndexOutOfBoundsException.
     */
    private static double laplaceExpansion(RealVector[] i, int rowIdx, boolean[] availableCols) {
        if (rowIdx == i.length) { // Empty determinant:
            return 1.0;
        }

        double det = 0;
        int sign = 1;
        for (int col = 0; col < availableCols.length; col++) {
            if (availableCols[col]) {
                availableCols[col] = false;
                det += sign * i[rowIdx].components[col] * laplaceExpansion(i, rowIdx + 1, availableCols);
                availableCols[col] = true;
                sign = -sign;
            }
        }
        return det;
    }

    public RealVector subtract(RealVector add) {
        int len = commonLength(add);
        double[] result = new double[len];
        for (int i = 0; i < len; i++) {
            result[i] = components[i] - add.components[i];
        }
        return new RealVector(result);
    }

    /**
     * Compute the determinent of an n * (n + 1) set of vectors. Note that the
     * number of columns is n + 1;
     */
    public static RealVector determinant(RealVector[] i) {
        // Result entry col is the minor with column col removed, signed +, −, + starting from
        // column 0; rows [1, 1, 1] and [x, a, b] give (b − a, x − b, a − x). An empty array fails
        // at i[0] before the try block.
        int dim = i.length + 1;
        if (dim != i[0].size()) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        boolean[] availableCols = new boolean[dim];
        for (int col = 0; col < dim; col++) {
            availableCols[col] = true;
        }

        double[] result = new double[dim];
        int sign = 1;
        try {
            for (int col = 0; col < dim; col++) {
                // Make col unavailable
                availableCols[col] = false;
                result[col] = sign * laplaceExpansion(i, 0, availableCols);
                // Make col available again
                availableCols[col] = true;
                sign = -sign;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(Strings2.decode(""));
        }

        return new RealVector(result);
    }

    /**
     * Lifts each input p, then this vector, to (p, 1, p·p) and takes the determinant, which is
     * square only when there is one more input than there are dimensions. For two-dimensional
     * points and three inputs this is the 4 by 4 in-circle determinant. The sign is flipped when
     * relativeDeterminant of the inputs is negative and left unchanged when it is zero.
     */
    public int orientation(RealVector[] inputVectors) {
        RealVector[] vectors = new RealVector[inputVectors.length + 1];
        for (int i = 0; i < inputVectors.length; i++) {
            vectors[i] = inputVectors[i].append(1.0, inputVectors[i].dot(inputVectors[i]));
        }
        vectors[inputVectors.length] = append(1.0, dot(this));

        // Compute the determinant:
        double det = determinantOf(vectors);
        int result = det < 0 ? -1 : (det > 0 ? 1 : 0);

        // Flip the result when the input points are negatively oriented:
        if (relativeDeterminant(inputVectors) < 0) {
            result = -result;
        }
        return result;
    }

    @Override
    public boolean equals(Object that) {
        // Compares components with ==, so the lengths and every value must match exactly, with no
        // tolerance.
        if (!(that instanceof RealVector)) {
            return false;
        }
        RealVector rv = (RealVector) that;
        if (components.length != rv.components.length) {
            return false;
        }
        for (int i = 0; i < components.length; i++) {
            if (components[i] != rv.components[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compute the relative determinant of a set of vectors.
     *
     * @param inputVectors the vectors to use
     */
    public static double relativeDeterminant(RealVector[] inputVectors) {
        RealVector[] vectors = new RealVector[inputVectors.length];

        for (int i = 0; i < vectors.length; i++) {
            vectors[i] = inputVectors[i].append(new double[]{1.0});
        }

        // Divides by (n − 1)! for n vectors; three two-dimensional points give a 3 by 3
        // determinant halved, which is the signed area of their triangle.
        int factor = 1;
        for (int i = 1; i < vectors.length; i++) {
            factor *= i;
        }

        return determinantOf(vectors) / (double) factor;
    }

    public RealVector add(RealVector v) {
        int len = commonLength(v);
        double[] result = new double[len];
        for (int i = 0; i < len; i++) {
            result[i] = components[i] + v.components[i];
        }
        return new RealVector(result);
    }

    @Override
    public int hashCode() {
        // Folds each component's bit pattern to 32 bits and combines the results in component
        // order as (31 * result) XOR bits.
        int result = 0;
        for (double c : components) {
            long bits = Double.doubleToLongBits(c);
            result = 31 * result ^ (int) (bits ^ (bits >> 32));
        }
        return result;
    }

    /**
     * Append a vector to this one.
     *
     * @param app the vector to append.
     * @return the appended vector.
     */
    public RealVector append(double... app) {
        double[] result = new double[components.length + app.length];
        System.arraycopy(components, 0, result, 0, components.length);
        System.arraycopy(app, 0, result, components.length, app.length);
        return new RealVector(result);
    }

    /**
     * Copies the argument, so later writes to the caller's array do not reach this vector.
     */
    public RealVector(double... components) {
        this.components = new double[components.length];
        System.arraycopy(components, 0, this.components, 0, components.length);
    }

    /**
     * Needs n + 1 inputs of n components. Each consecutive pair gives one row from
     * perpendicularComponent, the determinant yields n + 1 cofactors, and the first n are divided
     * by the last, which gives the point equally far from all inputs. Example: inputs (0) and (4)
     * give the row (-4, 8), cofactors (8, 4), and the result (2). A zero last cofactor yields
     * infinite or NaN entries.
     */
    public static RealVector normalVector(RealVector[] inputVectors) {
        int size = inputVectors[0].size();
        int len = inputVectors.length - 1;
        if (len != size) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        RealVector[] vectors = new RealVector[size];
        for (int i = 0; i < size; i++) {
            vectors[i] = inputVectors[i].perpendicularComponent(inputVectors[i + 1]);
        }

        RealVector i = determinant(vectors);
        double factor = i.components[size];

        double[] result = new double[size];
        for (int k = 0; k < size; k++) {
            result[k] = i.components[k] / factor;
        }

        return new RealVector(result);
    }

    public double norm() {
        return Math.sqrt(dot(this));
    }

    /**
     * Compute the determinant of a square set of points.
     */
    public static double determinantOf(RealVector[] i) {
        if (i.length != i[0].size()) {
            throw new IllegalArgumentException(Strings2.decode(""));
        }
        boolean[] availableCols = new boolean[i.length];
        for (int col = 0; col < i.length; col++) {
            availableCols[col] = true;
        }
        try {
            return laplaceExpansion(i, 0, availableCols);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    /**
     * Determine the angle between this vector and another vector.
     */
    public double angleTo(RealVector that) {
        return Math.acos(dot(that) / (norm() * that.norm()));
    }

    public double get(int i) {
        return components[i];
    }

    public int size() {
        return components.length;
    }

    public static String joinVectors(RealVector[] vs) {
        StringBuilder sb = new StringBuilder("");
        for (RealVector vector : vs) {
            sb.append(Strings2.decode("") + vector);
        }
        sb.append(StringDecoder.decode(""));
        return sb.toString();
    }

    public double dot(RealVector v) {
        int len = commonLength(v);
        double result = 0;
        for (int i = 0; i < len; i++) {
            result += components[i] * v.components[i];
        }
        return result;
    }

    /**
     * True only when every computeSigns entry is -1. Inputs (0) and (4) give true with this = (1),
     * whose signs are [-1, -1], and false with this = (5), whose signs are [1, -1].
     */
    public boolean allNegative(RealVector[] linesHe) {
        int[] nodeSigns = computeSigns(linesHe);
        for (int i : nodeSigns) {
            if (i >= 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * With this = a, returns (a − b, −(a − b)·(a + b) / 2). A point x makes (a − b)·x plus the
     * last entry equal zero exactly when x is equally far from a and b; for example, a = (0) and b
     * = (4) give (-4, 8), which is zero at x = 2.
     */
    public RealVector perpendicularComponent(RealVector realVector) {
        // It will flag an exception if the vectors are of different lengths.
        commonLength(realVector);
        RealVector diff = this.subtract(realVector);
        RealVector sum = this.add(realVector);
        double factor = -diff.dot(sum) / 2.0;
        return diff.append(factor);
    }

    // Undoes the alternating per-character XOR of a stored string, starting from its end.
    public static String decodeString(Object x) {
        x = (String) x;
        int i = ((String) x).length();
        char[] carr = new char[i];
        int secondKey = 5 << 4 ^ (2 << 2 ^ 3);
        i--;
        int firstKey = 5 << 4 ^ (3 << 2 ^ 3);
        // Starts at the last character with firstKey, then alternates keys downward. The first
        // character gets firstKey when the length is odd and secondKey when it is even.
        while (i >= 0) {
            carr[i] = (char) (((String) x).charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            carr[i] = (char) (((String) x).charAt(i) ^ secondKey);
            i--;
        }
        return new String(carr);
    }
}
