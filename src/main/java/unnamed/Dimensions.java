/*
 * The constructor is private, so DEFAULT is the only instance and its limits never change.
 */
package unnamed;

/**
 * The limits of a sheet: the last row and column indexes a cell reference can name.
 */
public final class Dimensions {

    /**
     * 0xFFFF is row index 65535 and 0xFF is column index 255.
     */
    public static final Dimensions DEFAULT = new Dimensions(0xFFFF, 0xFF);

    private final int lastRowIndex;
    private final int lastColumnIndex;

    private Dimensions(int lastRowIndex, int lastColumnIndex) {
        this.lastRowIndex = lastRowIndex;
        this.lastColumnIndex = lastColumnIndex;
    }

    public int getLastRowIndex() {
        return lastRowIndex;
    }

    public int getLastColumnIndex() {
        return lastColumnIndex;
    }
}
