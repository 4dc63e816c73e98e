/*
 * Passes both differing sizes, in argument order, to its localized base together with the
 * DIMENSION_MISMATCH message.
 */
package unnamed;

/**
 * Thrown when two dimensions that must agree differ.
 */
public class DimensionException extends LocalizedException2 {
    private static final long serialVersionUID = 1L;

    public DimensionException(int dimension1, int dimension2) {
        super(ErrorMessages2.DIMENSION_MISMATCH, dimension1, dimension2);
    }
}
