/*
 * A final ColorPoint subtype that only adds constructors. The two-int form makes both row and
 * column absolute, and the four-flag form passes a null sheet name.
 */
package unnamed;

public  final class CellValue
    extends ColorPoint
{
    public CellValue(String sheetName, int row, int col,
                         boolean rowAbsolute, boolean colAbsolute)
    {
        super(sheetName, row, col, rowAbsolute, colAbsolute);
    }

    public CellValue(int row, int col, boolean rowAbsolute, boolean colAbsolute)
    {
        super(null, row, col, rowAbsolute, colAbsolute);
    }

    public CellValue(String ref)
    {
        super(ref);
    }

    public CellValue(int row, int col)
    {
        super(row, col, true, true);
    }
}
