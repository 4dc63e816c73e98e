/*
 * Recomputes per-photo exposure values for table rows: each photo's temporary value is read, the
 * selection is filled by mean, linear fill or a curve solve, the result is stored as local
 * exposure and the difference as an offset, and the settings table is refreshed. setFlags first
 * splits the selection into blocks at neighbours both in distribution mode 2 or 3 and fits each
 * block on its own, while the one-argument applyToRows clears those values and asks the frame to
 * recalculate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import solvazo.CurveMath;
import solvazo.MainFrame;
import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;

public class CurveAdjuster extends RowAdjuster {
    @Override
    public boolean hasCurve(PhotoList sequence) {
        return sequence.allHaveOriginalValue();
    }

    @Override
    public void applyToRows(int[] rowNums, boolean existingOnly, boolean addMissing) {
        // Fits against the whole photo sequence with table refreshes enabled, passing a 1/8
        // tolerance through to applyCore.
        applyCore(rowNums, existingOnly, addMissing, project.getPhotoSequence(), false, 1f / 8f);
    }

    @Override
    public void processRows(int[] rowNums, boolean existingOnly, boolean addMissing) {
        applyToRows(rowNums, existingOnly, addMissing);
    }

    @Override
    public void setFlags(boolean existingOnly, boolean addMissing) {
        int selectedRowsArray[] = project.getSettingsPanel().getSelectedIndices();
        // Fewer than two selected rows leave nothing to split or fit.
        if (selectedRowsArray.length < 2) return;
        List<Integer> rowsList = new ArrayList<Integer>();
        for (int row = 0; row < selectedRowsArray.length - 1; row++) {
            PhotoEntry p1 = project.getPhotoSequence().get(selectedRowsArray[row]);
            PhotoEntry p2 = project.getPhotoSequence().get(selectedRowsArray[row + 1]);
            // a block boundary lies between two neighbours that both use distribution mode 2 or 3
            if (!((p2.getDistributionMode() == 3 || p2.getDistributionMode() == 2) &&
                    (p1.getDistributionMode() == 2 || p1.getDistributionMode() == 3))) continue;

            // Each boundary row ends a block and is pinned: its local exposure becomes its own
            // temporary value with a zero offset.
            rowsList.add(selectedRowsArray[row]);
            p1.setLocalExposure(p1.getTempValue());
            p1.setOffset(new ValueOffset(0.0));
        }
        rowsList.add(selectedRowsArray[selectedRowsArray.length - 1]);
        int startRow, endRow;
        startRow = selectedRowsArray[0];
        for (int i = 0; i < rowsList.size(); i++) {
            int boundingRowNum = rowsList.get(i);
            endRow = boundingRowNum;
            // A block covers every row from startRow to endRow inclusive, including rows lying
            // between selected ones.
            int[] rowsBlock = new int[endRow - startRow + 1];
            for (int j = startRow; j <= endRow; j++) {
                rowsBlock[j - startRow] = j;
            }
            // The next block starts after the boundary when the following photo is in mode 2 or 3,
            // otherwise it shares the boundary row; e.g. rows 0 to 5 selected with rows 2 and 3 in
            // mode 2 give boundaries 2 and 5 and blocks 0..2 and 3..5.
            if (endRow + 1 < project.getPhotoSequence().size() && project.getPhotoSequence().get(endRow + 1).isDistributionModeTwoOrThree()) {
                startRow = endRow + 1;
            } else startRow = endRow;
            // Only blocks of three or more rows are fitted; shorter ones are pinned like boundary
            // rows.
            if (rowsBlock.length > 2) applyToRows(rowsBlock, existingOnly, addMissing);
            else {
                for (int j = 0; j < rowsBlock.length; j++) {
                    project.getPhotoSequence().get(rowsBlock[j]).setOffset(new ValueOffset(0.0));
                    project.getPhotoSequence().get(rowsBlock[j]).setLocalExposure(project.getPhotoSequence().get(rowsBlock[j]).getTempValue());
                }
            }
        }
    }

    public void applyCore(int rowNums[], boolean existingOnly, boolean addMissing, PhotoList photoSequence, boolean isOffset, double tol) {
        if (rowNums.length < 2) rowNums = project.getSettingsPanel().getSelectedIndices();
        double values[] = new double[rowNums.length];
        for (int i = 0; i < rowNums.length; i++) {
            PhotoEntry photo = photoSequence.get(rowNums[i]);
            Double tempValue = photo.getTempValue();
            // A photo without a temporary value keeps 0.0 in its slot.
            if (tempValue != null) {
                values[i] = tempValue;
                if (!isOffset) project.getSettingsPanel().fireTableRowsUpdated(i, i);
            }
        }

        // existingOnly fills by mean; otherwise fewer than eight values use linear fill and eight
        // or more the curve solver, which also gets the sequence length, row numbers and zoom
        // factor; e.g. five rows with existingOnly false take linear fill.
        if (existingOnly) values = CurveMath.fillWithMean(values);
        else if (values.length < 8)
            values = CurveMath.fillLinear(values);
        else {
            values = CurveMath.solveCurve(photoSequence.size(), rowNums, values, project.zoomFactor);
        }
        // Fitted values are written only when addMissing is set; each table refresh is queued on
        // the Swing event thread.
        if (addMissing) {
            for (int i = 0; i < rowNums.length; i++) {
                photoSequence.get(rowNums[i]).setLocalExposure(new Double(values[i]));
                if (!isOffset) {
                    final int updatedRow = i;
                    SwingUtilities.invokeLater(new RowRefreshTask(this, updatedRow));
                }
            }
        }

        for (int i = 0; i < rowNums.length; i++) {
            PhotoEntry photo = photoSequence.get(rowNums[i]);
            Double tempValue = photo.getTempValue();
            // Offset is temporary value minus local exposure, e.g. 1.5 and 1.2 give 0.3; rows
            // missing either value keep their old offset.
            if (photo.getLocalExposure() != null && tempValue != null) {
                photo.setOffset(new ValueOffset(tempValue - photo.getLocalExposure()));
                if (!isOffset) project.getSettingsPanel().fireTableCellUpdated(i, 5);
            }
        }
        if (!isOffset) {
            project.getSettingsPanel().refreshColumn(2);
            project.getSettingsPanel().refreshColumn(3);
            project.updateSelection();
        }
    }

    @Override
    public void update() {
        BackgroundTask task = new FrameProcessingTask(this, BezierPatch.decodeText(""), true);
        MainFrame.taskRunner.execute(task);
    }

    /**
     * constructor.
     */
    public CurveAdjuster(MainFrame project) {
        super(project);
    }

    /**
     * Undoes a fit: the listed rows, or the selection when fewer than two are given, lose offset
     * and local exposure and get adjusted value zero before the frame recalculates.
     */
    @Override
    public void applyToRows(int rowNums[]) {
        if (rowNums.length < 2) rowNums = project.getSettingsPanel().getSelectedIndices();
        for (int i = 0; i < rowNums.length; i++) {
            PhotoEntry photo = project.getPhotoSequence().get(rowNums[i]);
            photo.setAdjustedValue(0.0d);
            photo.setOffset(null);
            photo.setLocalExposure(null);
            project.getSettingsPanel().fireTableRowsUpdated(rowNums[i], rowNums[i]);
        }
        project.recalculate();
        project.updateSelection();
    }
}
