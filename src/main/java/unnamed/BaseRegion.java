/*
 * Holds an inclusive rectangle of X and Y bounds, measures it and tests points against it, and
 * validates it against a Dimensions. X bounds are checked against the last row index and Y bounds
 * against the last column index, both in validate and in the full-width and full-height tests.
 * Those two tests always use the default dimensions.
 */
package unnamed;

public abstract class BaseRegion {

    /**
     * Bounds are inclusive, so minX 2, maxX 4, minY 0, maxY 0 gives 3 * 1 = 3.
     */
    public int area() {
        return (maxX - minX + 1) * (maxY - minY + 1) ;
    }

    public boolean contains( int x, int y ) {
        return (minX <= x) && (x <= maxX) && (minY <= y) && (y <= maxY) ;
    }

    public final int getMaxX() {
        return maxX;
    }

    public final int getMaxY() {
        return maxY;
    }

    public final int getMinX() {
        return minX;
    }

    public final int getMinY() {
        return minY;
    }

    /**
     * Compares against Dimensions.DEFAULT, not against the dimensions passed to validate.
     */
    public final boolean isFullHeight() {
        return (minY == 0) && (maxY == Dimensions.DEFAULT.getLastColumnIndex()) ;
    }
    
    public final boolean isFullWidth() {
        return (minX == 0) && (maxX == Dimensions.DEFAULT.getLastRowIndex()) ;
    }

    public final void setMaxX( int newVal ) {
        maxX = newVal;
    }

    public final void setMaxY( int newVal ) {
        maxY = newVal;
    }

    public final void setMinX( int newVal ) {
        minX = newVal;
    }

    public final void setMinY( int newVal ) {
        minY = newVal;
    }

    public final String toString() {
        ColorPoint pt0 = new ColorPoint( minX, minY );
        ColorPoint pt1 = new ColorPoint( maxX, maxY );
        // Produces the class name followed by both corners formatted as ColorPoints, with decoded
        // text around and between them.
        return getClass().getName() + LabelDecoder.decode( "" ) + pt0.format() + Unscrambler.unscramble( "" ) + pt1.format() + LabelDecoder.decode( "" );
    }

    // ----------
    // Instance
    // ----------

    private int maxX;

    private int minX;

    private int maxY;

    private int minY;

    public BaseRegion( int minX, int maxX, int minY, int maxY ) {
        this.minX = minX;
        this.maxX = maxX;

        this.minY = minY;
        this.maxY = maxY;
    }

    /**
     * Validates the content of this region-of-interest.
     * 
     * Throws an {@link IllegalArgumentException} if any bound lies outside the dimensions.
     * 
     * @param dim The dimensions for testing.
     */
    public void validate( Dimensions dim ) { 
        // Each bound is checked on its own, so min is never compared with max, and the first bound
        // out of range decides which exception is thrown.
        validateWidth( minX, dim );
        validateWidth( maxX, dim );
        validateHeight( minY, dim );
        validateHeight( maxY, dim );
    }

    private static void validateHeight( int number, Dimensions dim ) {
       int dh = dim.getLastColumnIndex();
       // With a last column index of 99, a value of 99 passes, 100 throws with 99 appended to the
       // message, and -1 throws the other message.
       if ( number > dh ) {
            throw new IllegalArgumentException( Unscrambler.unscramble( "" ) + dh );
        } else if ( number < 0 ) {
            throw new IllegalArgumentException( LabelDecoder.decode( "" ) );
        }
    }

    private static void validateWidth( int number, Dimensions dim ) {
       int dw = dim.getLastRowIndex();
       if ( number > dw ) {
            throw new IllegalArgumentException( Unscrambler.unscramble( "" ) + dw );
        } else if ( number < 0 ) {
            throw new IllegalArgumentException( LabelDecoder.decode( "" ) );
        }
    }

}
