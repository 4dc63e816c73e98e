/*
 * A record whose body is the cell range (six bytes, counted by getSize) followed by subclass data
 * from writeExtra.
 */
package unnamed;

/**
 * A record whose value several cells share: it starts with the range of those cells.
 */
public abstract class BoxRecord extends BaseRecord2 {
    private final FilterData range;

    protected BoxRecord(FilterData range) {
        this.range = range;
    }

    public final FilterData getRange() {
        return range;
    }

    public final boolean accepts(int row, int column) {
        return range.isInRange(row, column);
    }

    /** Whether the cell is the first of the range. */
    public final boolean matches(int row, int column) {
        // Only the top-left cell matches; other cells of the range pass accepts but not matches.
        return range.getFirstRow() == row && range.getFirstColumn() == column;
    }

    protected abstract int getExtraSize();

    protected abstract void writeExtra(DataWriter out);

    @Override
    public final int getSize() {
        return 6 + getExtraSize();
    }

    @Override
    public final void write(DataWriter out) {
        // Range first, then extra, so the bytes written agree with 6 + getExtraSize.
        range.write(out);
        writeExtra(out);
    }
}
