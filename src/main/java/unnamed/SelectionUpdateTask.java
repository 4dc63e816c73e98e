/*
 * A BackgroundTask that applies the panel's three curves and then its time selection to the photo
 * table's selected rows. It returns its own name as the result and has the frame repaint the chart
 * in done.
 */
package unnamed;

/**
 * Narrows the selected photos by the three curves and the time range of the adjustment panel.
 */
class SelectionUpdateTask extends BackgroundTask<String, Void> {
    final AdjustmentPanel panel;

    SelectionUpdateTask(AdjustmentPanel panel, String name, boolean blocking) {
        super(name, blocking);
        this.panel = panel;
    }

    @Override
    protected String doInBackground() {
        // The selected rows are fetched again before each step, so a step that changes the table's
        // selection changes the rows the next step works on.
        panel.applyFirstCurve(panel.frame.getPhotoTable().getSelectedRows());
        panel.applySecondCurve(panel.frame.getPhotoTable().getSelectedRows());
        panel.applyThirdCurve(panel.frame.getPhotoTable().getSelectedRows());
        panel.applyTimeSelection(panel.frame.getPhotoTable().getSelectedRows());
        return getName();
    }

    @Override
    protected void done() {
        panel.frame.repaintChart();
    }
}
