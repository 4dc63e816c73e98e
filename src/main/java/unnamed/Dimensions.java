package unnamed;

/**
 * The limits of a sheet: the last row index a cell reference can name.
 */
public final class Dimensions {

    public static final Dimensions DEFAULT = new Dimensions(0xFFFF);

    private final int lastRowIndex;

    private Dimensions(int lastRowIndex) {
        this.lastRowIndex = lastRowIndex;
    }

    public int getLastRowIndex() {
        return lastRowIndex;
    }
}
