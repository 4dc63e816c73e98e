/*
 * Immutable holder of a short index into the workbook's cell formats; equals is not overridden, so
 * equality is identity.
 */
package unnamed;

/**
 * A cell style: a cell format of the workbook, by its index.
 */
public final class Constant {
    private final short index;

    public Constant(short index) {
        this.index = index;
    }

    public short getIndex() {
        return index;
    }
}
