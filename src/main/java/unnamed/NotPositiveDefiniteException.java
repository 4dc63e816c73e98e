/*
 * Has one constructor, which always uses ErrorMessages2.NOT_POSITIVE_DEFINITE_MATRIX as its
 * message pattern, with no arguments.
 */
package unnamed;

/**
 * Thrown when a matrix that must be positive definite is not.
 */
public class NotPositiveDefiniteException extends LocalizedException2 {
    private static final long serialVersionUID = 1L;

    public NotPositiveDefiniteException() {
        super(ErrorMessages2.NOT_POSITIVE_DEFINITE_MATRIX);
    }
}
