/*
 * A mutable row height, in twentieths of a point, kept in a public field.
 */
package unnamed;

/**
 * A row of a sheet with a height of its own, in twentieths of a point.
 */
public class SheetRow {
    public short height;

    public SheetRow(short height) {
        this.height = height;
    }

    public short getHeight() {
        return height;
    }
}
