/*
 * Declares a matrix-range contract over field elements: a readiness check, filling an array,
 * fetching the range, applying it to a vector, and merging it into a matrix.
 */
package unnamed;

public interface Accumulator<T extends FieldElement<T>> {
    boolean isReady();
    T[] fillArray(T[] data) throws IllegalArgumentException, MatrixException;
    Matrix<T> getRange() throws MatrixException;
    FieldVector<T> applyRange(FieldVector<T> vec)
            throws IllegalArgumentException, MatrixException;

    Matrix<T> mergeRange(Matrix<T> mat)
            throws IllegalArgumentException, MatrixException;
}
