/*
 * The range comes first and must contain the anchor cell; cells are then attached in order, the
 * first of them at the anchor, the rest unchecked. dispose calls commitPending on each in attach
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A shared formula and the formula cells that use it, the first of them at the range's first cell.
 */
public final class RegistryEntry {
    private final ColorKey target;
    private final ColorPoint firstCell;
    private final List<CachedDelegate> cells = new ArrayList<CachedDelegate>();

    public RegistryEntry(ColorKey target, ColorPoint firstCell) {
        if (!target.accepts(firstCell.getRow(), firstCell.getColumn())) {
            throw new IllegalArgumentException(firstCell.formatAsString());
        }
        this.target = target;
        this.firstCell = firstCell;
    }

    public void attach(CachedDelegate cell) {
        // getLength and getAltShortValue serve as row and column: with the anchor at (1, 1), a
        // first cell at (2, 2) throws.
        if (cells.isEmpty() && !matches(cell.getLength(), cell.getAltShortValue())) {
            throw new IllegalStateException(firstCell.formatAsString());
        }
        cells.add(cell);
    }

    public ColorKey getTarget() {
        return target;
    }

    public boolean matches(int row, int column) {
        return firstCell.getRow() == row && firstCell.getColumn() == column;
    }

    /** Gives each cell its own copy of the formula. */
    public void dispose() {
        for (CachedDelegate cell : cells) {
            cell.commitPending();
        }
    }
}
