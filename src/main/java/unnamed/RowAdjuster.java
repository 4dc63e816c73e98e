/*
 * Base for adjustments that write per-row corrections into a photo list reached through a
 * MainFrame. The entry points gather rows from the photo table or the settings panel and funnel
 * into applyAdjustment. That method lets the subclass run applyCore, then computes each linked
 * row's correction. Unless flag3 is set, it finally refreshes the frame.
 */
package unnamed;

import solvazo.MainFrame;
import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;

public abstract class RowAdjuster {
    public final double halfFactor = 0.5;
    public MainFrame project;

    public abstract void applyToRows(int[] rows);

    public void applyToRows(int[] rows, boolean flag, boolean flag1) {
        applyAdjustment(rows, flag, flag1, project.getPhotoSequence(), false, project.minScale, project.zoomFactor);
    }

    public abstract void processRows(int[] rows, boolean flag, boolean flag1);

    public void applyToAll() {
        applyAdjustment(project.getSettingsPanel().getSelectedIndices(), false, false, project.getPhotoSequence(), false, project.minScale, project.zoomFactor);
    }

    public void applyToSelectedRows() {
        applyToRows(project.getPhotoTable().getSelectedRows());
    }

    public RowAdjuster(MainFrame mainFrame) {
        project = mainFrame;
    }

    public abstract void update();

    public abstract void applyCore(int[] rows, boolean flag, boolean flag1,
            PhotoList photos, boolean flag3, double d);

    public abstract void setFlags(boolean flag, boolean flag1);

    public void setEnabled(boolean flag) {
        // Passes the flag as the second argument of setFlags, with false as the first.
        setFlags(false, flag);
    }

    public abstract boolean hasCurve(PhotoList photos);

    public void flush() {
        project.getPhotoSequence().clearFlags();
    }

    public void applyAdjustment(int[] targetRows, boolean flag,
            boolean flag1, PhotoList photoList, boolean flag3, float fminScale,
            double fvalue) {
        boolean curve = hasCurve(photoList);
        // applyCore sees the rows as passed, before any expansion below, and gets the negation of
        // hasCurve in place of the caller's flag1.
        applyCore(targetRows, flag, !curve, photoList, flag3, fvalue);
        // A single or no selected row means all rows
        if (targetRows.length < 2 && !flag3) {
            targetRows = project.getSettingsPanel().getSelectedIndices();
        }
        for (int j = 0; j < targetRows.length; j++) {
            PhotoEntry photo = photoList.get(targetRows[j]);
            if (photo.getLink() != null) {
                double dValue = flag1 ? 0.5D : 1D;
                Double measured = photo.getLink().getValue();
                // Example: with flag1 true and compute returning 2, avgValue is 2 * -1 * 0.5 = -1
                // and value is -0.25. If that exceeds fminScale in magnitude and a previous
                // correction of 1.0 exists, the new correction is 0.75.
                Double avgValue = new Double(MathUtil.compute(measured.doubleValue() + 0.5D) * -1 * dValue);
                Double previous = photo.getCorrection();

                Double value = avgValue / 4.0;
                if (Math.abs(value) > fminScale) {
                    if (flag1 && previous != null) {
                        double newValue = previous.doubleValue() + value.doubleValue();
                        photo.setCorrection(Double.valueOf(newValue));
                    } else {
                        photo.setCorrection(value);
                    }
                }
                // The offset is cleared even when the correction was left unchanged.
                photo.setOffset((ValueOffset)null);
                if (!flag3) {
                    // The reference value is reset only when every row of the list is targeted. In
                    // that case the base correction is also reset if both the old and new
                    // corrections are zero.
                    if (targetRows.length == photoList.size()) {
                        photo.setReferenceValue((Double)null);
                        if (value.doubleValue() == 0.0 && (previous == null || previous.doubleValue() == 0.0)) {
                            photo.setBaseCorrection((Double)null);
                        }
                    }
                    project.getSettingsPanel().fireTableRowsUpdated(
                            targetRows[j], targetRows[j]);
                }
            }
        }

        if (!flag3) {
            project.refreshDisplay();
            project.updateControls();
        }
    }
}
