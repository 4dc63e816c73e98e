/*
 * Row adjuster that fits a curve through the visual exposure of selected photos and stores
 * per-photo curve values and offsets. applyCore reads the exposures, replaces them with their
 * mean, a fitted curve or a linear fill, and writes them back as curve values. It then sets each
 * offset to exposure minus the stored temp value. The indices-only applyToRows instead clears the
 * adjusted value, offset and curve for each row and has the frame recalculate, refresh and mark
 * itself modified.
 */
package unnamed;

import javax.swing.SwingUtilities;
import solvazo.CurveMath;
import solvazo.MainFrame;
import solvazo.photo.PhotoEntry;
import solvazo.photo.PhotoList;

public class SmoothingAction extends RowAdjuster {

  public SmoothingAction(MainFrame mainFrame) {
    super(mainFrame);
  }

  @Override
  public void setFlags(boolean useEnvelope, boolean inverted) {
    // Requires at least two selected settings rows and allHavePreviewData() to be true; otherwise
    // it does nothing.
    int[] selectedRows = project.getSettingsPanel().getSelectedIndices();
    if (selectedRows.length < 2) {
      return;
    }
    if (project.getPhotoSequence().allHavePreviewData()) {
      applyToRows(selectedRows, useEnvelope, inverted);
    }
  }

  @Override
  public void applyToRows(int[] selectedRows) {
    // Fewer than two rows passed in falls back to the settings panel's selection.
    if (selectedRows.length < 2) {
      selectedRows = project.getSettingsPanel().getSelectedIndices();
    }
    for (int row : selectedRows) {
      PhotoEntry photo = project.getPhotoSequence().get(row);
      photo.setAdjustedValue(0.0);
      photo.setOffset(null);
      photo.setCurveValue(null);
      project.getSettingsPanel().fireTableRowsUpdated(row, row);
    }
    project.recalculate();
    project.refreshPreview();
    project.getPhotoSequence().getCache().setStartIndex(0);
    project.markModified();
  }

  @Override
  public void applyToSelectedRows() {
    applyToRows(project.getPhotoTable().getSelectedRows());
  }

  @Override
  public void applyCore(int[] selectedRows, boolean useEnvelope, boolean inverted, PhotoList photoList, boolean batchMode, double zoomFactor) {
    // In batch mode the given rows are used even when there are fewer than two.
    if (!batchMode && selectedRows.length < 2) {
      selectedRows = project.getSettingsPanel().getSelectedIndices();
    }
    // The curve is rebuilt only when inverted is set or allHaveStoredTemp() is false; otherwise
    // existing curve values stay, and only offsets are recomputed below.
    if (inverted || !photoList.allHaveStoredTemp()) {
      double[] values = new double[selectedRows.length];
      for (int idx = 0; idx < selectedRows.length; idx++) {
        PhotoEntry photo = photoList.get(selectedRows[idx]);
        Double preview = photo.getVisualExposure();
        // Photos without a visual exposure keep 0.0 in values, and that zero still feeds the fill.
        if (preview != null) {
          values[idx] = preview;
          if (!batchMode) {
            project.getSettingsPanel().fireTableRowsUpdated(idx, idx);
          }
        }
      }
      // With useEnvelope the mean is taken; without it, 8 or more rows go to solveCurve with the
      // list size, rows and zoom factor, and fewer go to fillLinear, e.g. 5 rows without envelope
      // use fillLinear.
      if (useEnvelope) {
        values = CurveMath.fillWithMean(values);
      } else if (values.length >= 8) {
        values = CurveMath.solveCurve(photoList.size(), selectedRows, values, zoomFactor);
      } else {
        values = CurveMath.fillLinear(values);
      }
      for (int idx = 0; idx < selectedRows.length; idx++) {
        photoList.get(selectedRows[idx]).setCurveValue(new Double(values[idx]));
        if (!batchMode) {
          int idxCopy = idx;
          // Row repaints are queued on the Swing event thread, each with its own copy of idx.
          SwingUtilities.invokeLater(new RowRefreshTask(this, idxCopy));
        }
      }
    }
    for (int idx = 0; idx < selectedRows.length; idx++) {
      PhotoEntry photo = photoList.get(selectedRows[idx]);
      Double preview = photo.getVisualExposure();
      // An offset is written only when both the stored temp and the exposure exist; e.g. exposure
      // 1.5 and stored 1.0 give 0.5.
      if (photo.getStoredTemp() != null && preview != null) {
        photo.setOffset(new ValueOffset(preview.doubleValue() - photo.getStoredTemp().doubleValue()));
      }
    }
    if (!batchMode) {
      // Outside batch mode, column 3 and the preview are refreshed once, after all rows are done.
      project.getSettingsPanel().refreshColumn(3);
      project.refreshPreview();
    }
  }

  @Override
  public void update() {
    // Runs a TimelapseWorker for this action on the shared MainFrame task runner.
    BackgroundTask task = new TimelapseWorker(this, MetadataReader.unscrambleString(""), true);
    MainFrame.taskRunner.execute(task);
  }

  @Override
  public boolean hasCurve(PhotoList photoList) {
    return photoList.allHaveStoredTemp();
  }

  @Override
  public void processRows(int[] selectedRows, boolean useEnvelope, boolean inverted) {
    // processRows and the three-argument applyToRows both end in applyCore, using the frame's
    // photo sequence, non-batch mode and the frame's zoom factor.
    applyToRows(selectedRows, useEnvelope, inverted);
  }

  @Override
  public void applyToRows(int[] selectedRows, boolean useEnvelope, boolean inverted) {
    applyCore(selectedRows, useEnvelope, inverted, project.getPhotoSequence(), false, project.zoomFactor);
  }

}
