package unnamed;

/** Transforms a vector to a matrix */
public interface MatrixTransform {

    /**
     * Calculates the matrix that results from the transformation.
     *
     * @param y the input vector
     * @return the double[][] matrix that results from the transformation.
     */
    double[][] transform(double[] y)
            throws TooManyEvaluationsException, IllegalArgumentException;
}
