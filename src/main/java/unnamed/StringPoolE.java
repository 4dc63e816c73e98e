/*
 * Delegates sheet access to the CodecInfo given at construction. createFactory and nameOf pass the
 * sheet index straight through, and loadTile turns a SourceFactory's cell into a formula value
 * according to its type code. decodeText and decode return their argument cast to String.
 */
package unnamed;

/**
 * Reads the cells of a workbook for its formulas: the sheets, their names, and a cell's value.
 * Its static methods are stand-ins for a hidden-string decoder: they hand their argument back, decode nothing.
 */
public class StringPoolE {
    private final CodecInfo workbook;

    public StringPoolE(CodecInfo workbook) {
        this.workbook = workbook;
    }

    public SourceFactory createFactory(int sheetIndex) {
        return workbook.getInfo(sheetIndex);
    }

    public String nameOf(int sheetIndex) {
        return workbook.getName(sheetIndex);
    }

    /**
     * The value of a cell as the sheet holds it; an absent cell is blank. Formulas are not evaluated here:
     * a formula cell is refused, as CachedCell refuses it.
     */
    public DataStream loadTile(SourceFactory sheet, int sheetIndex, int row, int column, TileSource tracker) {
        ValueSource cell = sheet.openSource(row, column);
        if (cell == null) {
            // A missing cell gives the same shared KindNone.NONE as a BLANK cell.
            return KindNone.NONE;
        }
        // getCount holds the cell's type code. A number is read with getScale, a truth value with
        // isEmpty and an error with getIndex; an unknown code throws IllegalArgumentException
        // naming that code.
        switch (cell.getCount()) {
            case CachedCell.NUMBER:
                return new DoubleValue2(cell.getScale());
            case CachedCell.TEXT:
                return new StringValue(cell.getText());
            case CachedCell.TRUTH:
                return BooleanValue.valueOf(cell.isEmpty());
            case CachedCell.ERROR:
                return ErrorValue.valueOf(cell.getIndex());
            case CachedCell.BLANK:
                return KindNone.NONE;
            default:
                throw new IllegalArgumentException(String.valueOf(cell.getCount()));
        }
    }

    public static String decodeText(Object s) {
        return (String) s;
    }

    public static String decode(Object s) {
        return (String) s;
    }
}
