/*
 * Parses and holds a rectangular range of ColorPoint positions, written as one reference or as two
 * references joined by a colon. The string constructor first rejects any spec containing a comma.
 * splitRange then finds the single unquoted colon and copies any namespace prefix (the text up to
 * the last '!') from the first part onto the second. Two parts made only of capital letters become
 * a column-only range covering rows 0 to 0xFFFF, while other parts are parsed by ColorPoint
 * itself. The point-pair constructor orders rows and columns so that its start is the top-left
 * corner, and formatRange and expand turn the stored corners back into text or into every covered
 * position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class CellRange {
    /**
     * True when the range denotes one position: a spec with one part, or two parts with identical
     * text. The point-pair constructor always leaves it false.
     */
    private final boolean single;
    private final ColorPoint start;
    private final ColorPoint end;
    private static final char RANGE_SEPARATOR  = ':';
    private static final char QUOTE_CHAR  = '\'';
    /**
     * Separates a namespace prefix from a reference; splitRange allows it only in the first part.
     */
    private static final char NAMESPACE_SEPARATOR  = '!';

    public CellRange(String rangeSpec)
    {
        // Any comma anywhere in the spec makes it invalid for a single range.
        if (!isValidSpec(rangeSpec)) {
            throw new IllegalArgumentException(
                    UnusedController.decode(""));
        }

        // splitRange returns one part when there is no unquoted colon, otherwise two parts, with
        // the first part's namespace prefix copied onto the second.
        String[] parts = splitRange(rangeSpec);
        String part0 = parts[0];
        int numParts = parts.length;
        // With one part, start and end are the same ColorPoint object.
        if (numParts == 1) {
            start = new ColorPoint(part0);
            end = start;
            single = true;
            return;
        }
        if (numParts != 2) {
            throw new IllegalArgumentException(IntegerMath.xorReverse("") + rangeSpec + "");
        }
        String part1 = parts[1];
        // Two parts made only of A-Z (with an optional leading '$') name whole columns. For
        // example, "B:D" gives start (row 0, column of B) and end (row 0xFFFF, column of D), with
        // both rows absolute.
        if (isClassName(part0)) {
            if (isClassName(part1)) {
                // a range made of column letters only

                boolean isA = ColorPoint.isAbsolutePart(part0);
                boolean isB = ColorPoint.isAbsolutePart(part1);

                int col0 = ColorPoint.columnIndexOf(part0);
                int col1 = ColorPoint.columnIndexOf(part1);
                start = new ColorPoint(0, col0, true, isA);
                end = new ColorPoint(0xFFFF, col1, true, isB);
                single = false;
            } else {
                // A letters-only first part paired with a part that is not letters-only is
                // rejected.
                throw new RuntimeException(UnusedController.decode(
                        "") + rangeSpec + "");
            }
        } else {
            // Otherwise each part is parsed as a full reference. The range is single only when
            // both texts match exactly, so "A1:A1" is single and "A1:$A$1" is not.
            start = new ColorPoint(part0);
            end = new ColorPoint(part1);
            single = part0.equals(part1);
        }

    }

    @Override
    public String toString()
    {
        // Builds the class name plus the formatRange output, framed by decoded text.
        StringBuffer sb = new StringBuffer(64);
        sb.append(getClass().getName());
        sb.append(IntegerMath.xorReverse(""));
        sb.append(formatRange());
        sb.append(UnusedController.decode(""));
        return sb.toString();
    }

    public static boolean isValidSpec(String rangeSpec)
    {
        if (rangeSpec.indexOf(',')==-1) {
            return true;
        }
        return false;
    }

    /**
     * Scans right to left and returns false at the first character outside 'A'..'Z', except for a
     * '$' at index 0. So "$AB" passes, "A$B" and "a1" fail, and an empty part passes.
     */
    private boolean isClassName(String part)
    {
        for (int i=part.length()-1; i>=0; i--) {
            char ch = part.charAt(i);
            if (ch == '$' && i == 0) {
                // dollar is OK in first position
                continue;
            }
            if (ch < 'A' || ch > 'Z') {
                return false;
            }
        }
        return true;
    }
    public boolean isSingle()
    {
        return single;
    }
    public ColorPoint getStart()
    {
        return start;
    }
    public ColorPoint getEnd()
    {
        return end;
    }

    public String formatRange()
    {
        // A range spanning all rows (see isFullRange) is written as two column names joined by
        // decoded text.
        if (coversFullRange()) {
            return ColorPoint.columnName(start.getColumn()) + 
                    IntegerMath.xorReverse("") + ColorPoint.columnName(end.getColumn());
        }

        StringBuffer sb = new StringBuffer(32);
        sb.append(start.formatAsString());
        // A non-single range adds a colon and the end. An end that carries a sheet name is written
        // through appendReference instead of formatAsString.
        if (!single) {
            sb.append(RANGE_SEPARATOR );
            if (end.getSheetName() == null) {
                sb.append(end.formatAsString());
            } else {
                end.appendReference(sb);
            }
        }
        return sb.toString();
    }

    /**
     * Walks the spec once and tracks whether it is inside single quotes, so that colons inside
     * quoted names are ignored.
     */
    private static String[] splitRange(String rangeSpec)
    {
        int nIdx = rangeSpec.length();
        int colonIdx = -1;
        boolean isInQuote = false;
        for (int i = 0; i < nIdx; i++) {
            switch (rangeSpec.charAt(i)) {
            case QUOTE_CHAR :
                if (!isInQuote) {
                    isInQuote = true;
                    break;
                }
                // Inside quotes, a quote as the last character throws, because the next character
                // is needed to tell an escaped '' from a closing quote.
                if (i >= nIdx - 1) {
                    throw new IllegalArgumentException(new StringBuilder()
                            .append(UnusedController.decode(""))
                            .append(rangeSpec)
                            .append(IntegerMath.xorReverse(""))
                            .append('\'')
                            .append("").toString());
                }
                // A doubled quote inside quotes is skipped as one literal quote, and the quoted
                // state stays on.
                if (rangeSpec.charAt(i+1)==QUOTE_CHAR) {
                    // quoting a quote (i.e. replace '' with ')
                    i++;
                    break;
                }
                isInQuote = false;
                break;
            case RANGE_SEPARATOR :
                if (isInQuote) {
                    break;
                }
                // A second unquoted colon throws, so at most two parts are ever returned.
                if (colonIdx >= 0) {
                    throw new IllegalArgumentException(IntegerMath.xorReverse(
                            "") + rangeSpec + "");
                }
                colonIdx  = i;
                break;
            }
        }
        if (colonIdx < 0) {
            return new String[] { rangeSpec, };
        }
        String part0 = rangeSpec.substring(0, colonIdx);
        String part1 = rangeSpec.substring(colonIdx + 1);
        // The second part may not name its own namespace.
        if (part1.indexOf(NAMESPACE_SEPARATOR)>=0) {
            throw new RuntimeException(UnusedController.decode(
                    "") + rangeSpec + "");
        }
        // With a prefix, "S!A1:B2" yields "S!A1" and "S!B2", so both corners carry the same
        // namespace.
        int classAIdx = part0.lastIndexOf(NAMESPACE_SEPARATOR );
        if (classAIdx<0) {
            return new String[] { part0, part1, };
        }
        String classAName = part0.substring(0, classAIdx+1);
        return new String[] { part0, classAName + part1, };
    }
    /**
     * Normalises two corners by swapping rows and columns independently, each keeping its own
     * absolute flag. For example, (5,1) and (2,3) give start (2,1) and end (5,3). Rebuilt corners
     * use the four-argument ColorPoint, which takes no sheet name, while unswapped corners are
     * stored as given.
     */
    public CellRange(ColorPoint point1, ColorPoint point2)
    {
        boolean rowsSwapped = point1.getRow() > point2.getRow();
        boolean colsSwapped = point1.getColumn() > point2.getColumn();
        if (rowsSwapped || colsSwapped) {
            int firstRow;
            boolean firstRowAbs;
            int lastRow;
            boolean lastRowAbs;
            if (rowsSwapped) {
                firstRow = point2.getRow();
                firstRowAbs = point2.isRowAbsolute();
                lastRow = point1.getRow();
                lastRowAbs = point1.isRowAbsolute();
            } else {
                firstRow = point1.getRow();
                firstRowAbs = point1.isRowAbsolute();
                lastRow = point2.getRow();
                lastRowAbs = point2.isRowAbsolute();
            }
            int firstCol;
            boolean firstColAbs;
            int lastCol;
            boolean lastColAbs;
            if (colsSwapped) {
                firstCol = point2.getColumn();
                firstColAbs = point2.isColumnAbsolute();
                lastCol = point1.getColumn();
                lastColAbs = point1.isColumnAbsolute();
            } else {
                firstCol = point1.getColumn();
                firstColAbs = point1.isColumnAbsolute();
                lastCol = point2.getColumn();
                lastColAbs = point2.isColumnAbsolute();
            }
            start = new ColorPoint(firstRow, firstCol, firstRowAbs, firstColAbs);
            end = new ColorPoint(lastRow, lastCol, lastRowAbs, lastColAbs);
        } else {
            start = point1;
            end = point2;
        }

        single = false;
    }

    /**
     * Lists every position of the rectangle row by row and left to right, so A1:B2 gives four
     * points. All points use the start's sheet name and absolute flags, and min/max tolerate
     * corners in either order.
     */
    public ColorPoint[] expand()
    {
        if (single) {
            return new ColorPoint[] { start };
        }
        int minRow = Math.min(start.getRow(), end.getRow());
        int maxRow = Math.max(start.getRow(), end.getRow());
        int minCol = Math.min(start.getColumn(), end.getColumn());
        int maxCol = Math.max(start.getColumn(), end.getColumn());

        String sheetName = start.getSheetName();
        ArrayList points = new ArrayList();

        for (int row = minRow; row <= maxRow; row++) {
            for (int col = minCol; col <= maxCol; col++) {
                ColorPoint point = new ColorPoint(sheetName, row, col,
                        start.isRowAbsolute(), start.isColumnAbsolute());
                points.add(point);
            }
        }

        return (ColorPoint[]) points.toArray(new ColorPoint[points.size()]);
    }

    public boolean coversFullRange()
    {
        return isFullRange(start, end);
    }

    /**
     * True when first is absolute row 0 and last is absolute at the default last row index.
     * Columns are not checked.
     */
    public static boolean isFullRange(ColorPoint first, ColorPoint last)
    {
        return first.getRow() == 0 && first.isRowAbsolute() &&
                last.getRow() ==
                Dimensions.DEFAULT.getLastRowIndex() &&
                last.isRowAbsolute();
    }

    /**
     * Joins the two references with decoded text and parses the result through the string
     * constructor.
     */
    public static CellRange of(String from, String to)
    {
        return new CellRange(UnusedController.decode(
                "") + from +
                IntegerMath.xorReverse("") + to);
    }

    /**
     * Like of, but with the decoded text placed around the references in a different arrangement.
     */
    public static CellRange ofCompact(String from, String to)
    {
        return new CellRange(from + UnusedController.decode(
                "") + to +
                IntegerMath.xorReverse(""));
    }

    /**
     * Each token becomes one CellRange in input order. An empty list gives an empty array, and an
     * invalid token throws from the constructor.
     */
    public static CellRange[] parseList(String refList)
    {
        ArrayList cellRefs = new ArrayList();
        StringTokenizer st = new StringTokenizer(refList, "");
        while (st.hasMoreTokens()) {
            String part = st.nextToken();
            cellRefs.add(new CellRange(part));
        }

        return (CellRange[]) cellRefs.toArray(new CellRange[cellRefs.size()]);
    }
}
