/*
 * Gives the evaluator cell access by row and column. A missing row or cell yields null; otherwise
 * each call makes a new ConfiguredWrapper that binds the cell to this factory.
 */
package unnamed;

/**
 * A sheet as a formula evaluator reads it.
 */
public final class TableSourceFactory implements SourceFactory {
    private final ReferenceTable table;

    public TableSourceFactory(ReferenceTable table) {
        this.table = table;
    }

    public ReferenceTable getTable() {
        return table;
    }

    public ValueSource openSource(int row, int column) {
        MemberEntry cells = table.getRow(row);
        Backing cell = cells == null ? null : cells.getCell(column);
        return cell == null ? null : new ConfiguredWrapper(cell, this);
    }
}
