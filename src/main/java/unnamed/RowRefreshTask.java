package unnamed;

// Repaints one table row on the UI thread after smoothing changed it.
public class RowRefreshTask implements Runnable {

    final SmoothingAction owner;
    final int row;

    public RowRefreshTask(SmoothingAction owner, int row) {
        this.owner = owner;
        this.row = row;
    }

    @Override
    public void run() {
        owner.project.getSettingsPanel().fireTableRowsUpdated(row, row);
    }
}
