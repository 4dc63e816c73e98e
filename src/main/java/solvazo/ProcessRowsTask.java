/*
 * A background task that resets the chosen photos to their metadata settings and clears their
 * manual adjustments, then reprocesses them as a batch. Rows come from the model's own selection
 * list when at most one table row is selected, otherwise from the table selection. Per-row
 * progress goes through the static showProgress2, and the finally block clears status and busy
 * state. done re-enables controls and resets the shared cache.
 */
package solvazo;

import solvazo.photo.ExposureSettings;
import solvazo.photo.PhotoEntry;

import unnamed.AsciiLabelB;
import unnamed.BackgroundTask;
import unnamed.VennDiagramPanel;
import unnamed.Guid;
import unnamed.MessageDialogs;

class ProcessRowsTask
    extends BackgroundTask<String, Void> {
  final MainFrame mainWindow;

  @Override
  protected void done()
  {
    // Everything is skipped for an empty photo list, so the controls stay as they were.
    if (this.mainWindow.photos.size() > 0) {
      this.mainWindow.photos.get(0).setDistributionMode(4);
      this.mainWindow.app.updatePhotoIndex();
      this.mainWindow.refreshButtons();
      // Control enabling follows the auto-save checkbox.
      this.mainWindow.setControlsEnabled(this.mainWindow.autoSaveCheck.isSelected());
      this.mainWindow.actions.applyItem.setEnabled(true);
      // The cache is reset first, then bias frames is set to 1.
      this.mainWindow.photos.getCache().reset();
      this.mainWindow.photos.getCache().setBiasFrames(1);
      this.mainWindow.refreshCurrentNode();
    }
  }

  ProcessRowsTask(MainFrame mainWindow, String name, boolean flag) {
    super(name, flag);
    this.mainWindow = mainWindow;
  }

  @Override
  protected String doInBackground() {
    try {
      MainFrame.showProgress2(Guid.decodeText(""), "", 0, 0);
      
      int[] indices;
      // With zero or one selected rows, the model's stored selection is used instead of
      // getSelectedRows.
      if (this.mainWindow.photoTable.getSelectedRowCount() <= 1) {
        indices = ((PhotoTableModel)this.mainWindow.photoTable.getModel()).getSelectedIndices();
      } else {
        indices = this.mainWindow.photoTable.getSelectedRows();
      }
      boolean showWarning = false;
      // The loop stops early on a thread interrupt or task cancel. Rows already handled keep their
      // changes.
      for (int i = 0; (i < indices.length) && (!Thread.currentThread().isInterrupted()) && (!isCancelled()); i++) {
        MainFrame.showProgress2(AsciiLabelB.decode(""), Messages.lookup(Guid.decodeText("")), i, indices.length);
        
        PhotoEntry photo = this.mainWindow.photos.get(indices[i]);
        // A snapshot of the four setting values plus the distribution flag, taken before the reset
        // so a change can be detected.
        ExposureSettings init = new ExposureSettings(photo
          .getImageSettings().getValue0(), 
          photo.getImageSettings().getValue1(), 
          photo.getImageSettings().getValue2(), 
          photo.getImageSettings().getValue3(), 
          photo.hasDistributionMode());
        // A failed reset does not stop the loop. It only sets the flag for one warning at the end.
        if (!photo.resetToMetadata()) {
          showWarning = true;
        }
        // The preview is rebuilt only when the reset actually changed the settings.
        if (!init.sameAs(photo.getImageSettings())) {
          photo.getVisualPreviewImage();
        }
        photo.setHistogram((VennDiagramPanel)null);
        photo.setExposureScale((Double)null);
        photo.setContrast((Double)null);
        photo.setBrightness((Double)null);
        photo.setSaturation((Double)null);
        photo.setHue((Double)null);
  
        ((PhotoTableModel)this.mainWindow.photoTable.getModel()).fireTableRowsUpdated(indices[i], indices[i]);
        this.mainWindow.updateSelection();
      }
      MainFrame.showProgress2(AsciiLabelB.decode(""), "", 0, 0);
  
      // All indices are batch-processed, even when the loop above ended early.
      this.mainWindow.processBatches(this.mainWindow.photos.selectByIndices(indices));
      this.mainWindow.recalculate();
      this.mainWindow.refreshSummary();
  
      if (showWarning) {
        MessageDialogs.showMessageTyped(this.mainWindow, Messages.lookup(Guid.decodeText("")), Messages.lookup(AsciiLabelB.decode("")), 0);
      }
    }
    catch (Throwable t) {
      // Any Throwable, including errors, is logged and swallowed, and the task still returns its
      // string.
      MainFrame.logger.error(Guid.decodeText(""), t);
    } finally {
      // Runs on success, cancel or failure alike.
      this.mainWindow.clearStatus();
      this.mainWindow.setBusy(false);
    }
    return AsciiLabelB.decode("");
  }
}
