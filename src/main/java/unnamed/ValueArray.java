/*
 * An abstract real vector that builds the dot product, addition, scaling and norm from
 * getDimension, getEntry, setEntry and copy. add and mapMultiply write into a copy, so this vector
 * is left unchanged.
 */
package unnamed;

/**
 * A vector of real values addressed by index.
 */
public abstract class ValueArray implements VectorInterface {
    public abstract int getDimension();

    public abstract double getEntry(int index);

    public abstract void setEntry(int index, double value);

    public void checkIndex(int index) throws IndexException {
        if (index < 0 || index >= getDimension()) {
            // The reported range is 0 to dimension−1; for example, index 3 on a 3-vector fails
            // with the range 0 to 2.
            throw new IndexException(ErrorMessages2.INDEX_OUT_OF_RANGE, index, 0, getDimension() - 1);
        }
    }

    public void checkDimension(int n) throws IllegalArgumentException {
        if (getDimension() != n) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, getDimension(), n);
        }
    }

    public double dotProduct(ValueArray v) {
        // Both vectors must have the same dimension. For example, (1,2,3)·(4,5,6) = 4+10+18 = 32.
        checkDimension(v.getDimension());
        double sum = 0;
        for (int i = 0; i < getDimension(); i++) {
            sum += getEntry(i) * v.getEntry(i);
        }
        return sum;
    }

    public ValueArray add(ValueArray v) throws IllegalArgumentException {
        checkDimension(v.getDimension());
        // copy() gives a result of the same concrete kind, and then every entry of it is
        // overwritten.
        ValueArray result = copy();
        for (int i = 0; i < getDimension(); i++) {
            result.setEntry(i, getEntry(i) + v.getEntry(i));
        }
        return result;
    }

    public ValueArray mapMultiply(double d) {
        ValueArray result = copy();
        for (int i = 0; i < getDimension(); i++) {
            // Each entry is scaled; (1, −2) times 3 gives (3, −6).
            result.setEntry(i, getEntry(i) * d);
        }
        return result;
    }

    public double getNorm() {
        // The square root of the vector's dot product with itself, so (3, 4) gives 5; checking the
        // dimension against itself always passes.
        return MathUtils.sqrt(dotProduct(this));
    }
}
