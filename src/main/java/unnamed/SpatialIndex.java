package unnamed;

import java.util.ArrayList;

/**
 * Maps RGB colours to indexed colours through a reduced-resolution lookup table
 * filled from the entries' colour ranges.
 */
public class SpatialIndex extends ByteSource {
    private final ArrayList entries;

    private final int bits;

    private final IndexCell[] cells;

    public void reset() {
    }

    public SpatialIndex(final ArrayList newEntries, final int bits) {
        this.entries = newEntries;
        this.bits = bits;

        int index;
        final int range = 1 << bits * 3;
        this.cells = new IndexCell[range];

        // Populate
        for (int i = 0; i < newEntries.size(); i++) {
            final IndexCell cell = (IndexCell) newEntries.get(i);
            cell.setIndex(i);

            for (int r = cell.min[0]; r <= cell.max[0]; r++) {
                for (int g = cell.min[1]; g <= cell.max[1]; g++) {
                    for (int b = cell.min[2]; b <= cell.max[2]; b++) {
                        index = r << bits * 2 | g << bits * 1 | b << bits * 0;

                        this.cells[index] = cell;
                    }
                }
            }
        }
    }

    public int readBytes(final int rgb) throws WrappedException2 {
        // Reduce the resolution of the current RGB value
        // ... and use that to lookup the colour index
        final int bits = (1 << this.bits) - 1;

        final int index = rgb >> 24 - 3 * this.bits & bits << (this.bits << 1) | rgb >> 16 - 2 * this.bits & bits << this.bits | rgb >> 8 - this.bits & bits;

        return this.cells[index].index;
    }

    public int readByte() {
        return this.entries.size();
    }

    public int peek(final int offset) {
        final IndexCell cell = (IndexCell)this.entries.get(offset);
        return cell.code;
    }
}
