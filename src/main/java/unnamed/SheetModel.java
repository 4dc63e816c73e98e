/*
 * Keeps a sheet's column widths and row records in maps keyed by index, falling back to the
 * defaults for indexes absent from them; the fields are public and the getters read them.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The sizes of a sheet's cells (column widths in 256ths of a character, row heights in twentieths of a point) and
 * the pictures of its workbook.
 */
public class SheetModel {
    public final PictureList pages = new PictureList();
    public final Map<Integer, Integer> columnWidths = new HashMap<Integer, Integer>();
    public final Map<Integer, SheetRow> rows = new HashMap<Integer, SheetRow>();
    /** Default column width in characters. */
    public int defaultColumnWidth = 8;
    /** Default row height in twentieths of a point. */
    public short defaultRowHeight = 255;

    public int getMaxCount() {
        return defaultColumnWidth;
    }

    /** The width of the column. */
    public int getCount(int column) {
        Integer width = columnWidths.get(column);
        // Stored widths are already in 256ths, but the default is in characters, so only the
        // default is scaled: the default 8 gives 2048.
        return width == null ? defaultColumnWidth * 256 : width;
    }

    /** The row, or null where it has no record of its own. */
    public SheetRow findRecord(int row) {
        return rows.get(row);
    }

    public short getDefaultAdvance() {
        return defaultRowHeight;
    }
}
