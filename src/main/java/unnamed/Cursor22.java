package unnamed;

/**
 * A formula token naming a defined name; a NameResolver gives its text.
 */
public final class Cursor22 {
    private final int index;

    public Cursor22(int index) {
        this.index = index;
    }

    /** Index of the name in the workbook's names. */
    public int getIndex() {
        return index;
    }
}
