/*
 * One cell reference with an optional sheet name and absolute flags, built from numbers or parsed
 * from text such as 'My Sheet'!$B$3. Rows and columns are kept 0-based: parsing subtracts one from
 * the row and converts letters with columnIndexOf, while the format methods add the one back and
 * use columnName. getX and getY return the same values as getRow and getColumn.
 */
package unnamed;

/**
 * A cell position, written as column letters followed by the row number ("B3"); a '$' before
 * either part marks it absolute, and "Sheet!" before it names the sheet.
 */
public class ColorPoint {
    private final String sheetName;
    private final int row;
    private final short column;
    private final boolean rowAbsolute;
    private final boolean columnAbsolute;

    public ColorPoint(int row, int column) {
        this(null, row, column, false, false);
    }

    public ColorPoint(int row, int column, boolean rowAbsolute, boolean columnAbsolute) {
        this(null, row, column, rowAbsolute, columnAbsolute);
    }

    public ColorPoint(String sheetName, int row, int column, boolean rowAbsolute, boolean columnAbsolute) {
        this.sheetName = sheetName;
        this.row = row;
        // The column is narrowed to short, so values above 32767 wrap.
        this.column = (short) column;
        this.rowAbsolute = rowAbsolute;
        this.columnAbsolute = columnAbsolute;
    }

    public ColorPoint(String text) {
        // The last '!' ends the sheet part. Surrounding quotes are removed and doubled quotes
        // become one, e.g. 'It''s'!A1 names the sheet It's.
        int bang = text.lastIndexOf('!');
        String sheet = null;
        if (bang >= 0) {
            sheet = text.substring(0, bang);
            if (sheet.length() > 1 && sheet.charAt(0) == '\'' && sheet.charAt(sheet.length() - 1) == '\'') {
                sheet = sheet.substring(1, sheet.length() - 1).replace("''", "'");
            }
            text = text.substring(bang + 1);
        }
        this.sheetName = sheet;
        // The column letters start after a leading '$', and the scan stops at the first
        // non-letter, where the row part begins.
        int split = isAbsolutePart(text) ? 1 : 0;
        while (split < text.length() && Character.isLetter(text.charAt(split))) {
            split++;
        }
        this.columnAbsolute = isAbsolutePart(text);
        this.column = (short) columnIndexOf(text.substring(0, split));
        String rowPart = text.substring(split);
        this.rowAbsolute = isAbsolutePart(rowPart);
        // E.g. "$C$10" gives column 2 absolute, row part "$10" and row 9 absolute.
        this.row = Integer.parseInt(rowAbsolute ? rowPart.substring(1) : rowPart) - 1;
    }

    public static boolean isAbsolutePart(String part) {
        return part.length() > 0 && part.charAt(0) == '$';
    }

    // the index (from 0) of column letters such as "C" or "$AB"
    public static int columnIndexOf(String letters) {
        int column = 0;
        for (int i = isAbsolutePart(letters) ? 1 : 0; i < letters.length(); i++) {
            // Letters count as base-26 digits from 1 to 26, case ignored: "AB" is 1 * 26 + 2 = 28,
            // so its index is 27.
            column = column * 26 + Character.toUpperCase(letters.charAt(i)) - 'A' + 1;
        }
        return column - 1;
    }

    public static String columnName(int column) {
        StringBuilder letters = new StringBuilder();
        // Inverse of columnIndexOf: for 27, rest 28 gives B from (28 - 1) % 26, then rest (28 - 1)
        // / 26 = 1 gives A, so the result is "AB".
        for (int rest = column + 1; rest > 0; rest = (rest - 1) / 26) {
            letters.insert(0, (char) ('A' + (rest - 1) % 26));
        }
        return letters.toString();
    }

    public int getX() {
        return row;
    }

    public short getY() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public short getColumn() {
        return column;
    }

    public boolean isRowAbsolute() {
        return rowAbsolute;
    }

    public boolean isColumnAbsolute() {
        return columnAbsolute;
    }

    public String getSheetName() {
        return sheetName;
    }

    public String format() {
        return columnName(column) + (row + 1);
    }

    // the reference with its sheet, quoted where the name holds more than letters and digits
    public String formatAsString() {
        StringBuffer sb = new StringBuffer(32);
        if (sheetName != null) {
            // A name of word characters only (letters, digits and underscore) is written bare; any
            // other name is quoted, with its quotes doubled.
            if (sheetName.matches("\\w+")) {
                sb.append(sheetName);
            } else {
                sb.append('\'').append(sheetName.replace("'", "''")).append('\'');
            }
            sb.append('!');
        }
        appendReference(sb);
        return sb.toString();
    }

    // the reference without its sheet, with its '$' marks
    public void appendReference(StringBuffer sb) {
        if (columnAbsolute) {
            sb.append('$');
        }
        sb.append(columnName(column));
        if (rowAbsolute) {
            sb.append('$');
        }
        sb.append(row + 1);
    }
}
