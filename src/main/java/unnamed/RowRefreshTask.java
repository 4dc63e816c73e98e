/*
 * A Runnable holding an adjuster and a row index; when run, it tells the project's settings panel
 * that exactly that one row changed.
 */
package unnamed;

// Repaints one table row on the UI thread after an adjuster changed it.
public class RowRefreshTask implements Runnable {

    final RowAdjuster owner;
    final int row;

    public RowRefreshTask(RowAdjuster owner, int row) {
        this.owner = owner;
        this.row = row;
    }

    @Override
    public void run() {
        owner.project.getSettingsPanel().fireTableRowsUpdated(row, row);
    }
}
