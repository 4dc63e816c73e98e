/*
 * An immutable pair of indices for an external-name token. getCodecIndex returns the sheet
 * reference index and getCodeValue the name index, each exactly as passed to the constructor.
 */
package unnamed;

/**
 * A formula token naming an external name; a NameResolver gives its text.
 */
public final class Subject {
    private final int sheetRefIndex;
    private final int nameIndex;

    public Subject(int sheetRefIndex, int nameIndex) {
        this.sheetRefIndex = sheetRefIndex;
        this.nameIndex = nameIndex;
    }

    /** The external sheet reference of the name's workbook. */
    public int getCodecIndex() {
        return sheetRefIndex;
    }

    /** Index of the name in that workbook's external names. */
    public int getCodeValue() {
        return nameIndex;
    }
}
