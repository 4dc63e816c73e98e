package unnamed;

/**
 * Thrown by a matrix visitor that cannot go on.
 */
public class WriteException extends RuntimeException {
}
