package unnamed;

/**
 * Thrown when a row or column does not fit the shape of a matrix.
 */
public class ShapeException extends RuntimeException {
}
