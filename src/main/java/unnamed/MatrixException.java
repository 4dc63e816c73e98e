package unnamed;

/**
 * Thrown when a matrix cannot be decomposed or solved.
 */
public class MatrixException extends RuntimeException {
}
