package solvazo;

import solvazo.photo.ExposureSettings;
import solvazo.photo.PhotoEntry;

import unnamed.AsciiLabelB;
import unnamed.BackgroundTask;
import unnamed.CurveData;
import unnamed.Guid;
import unnamed.MessageDialogs;

class ProcessRowsTask
    extends BackgroundTask<String, Void> {
  final MainWindow mainWindow;

  @Override
  protected void done()
  {
    if (this.mainWindow.photos.size() > 0) {
      this.mainWindow.photos.get(0).setDistributionMode(4);
      this.mainWindow.updatePhotoIndex();
      this.mainWindow.refreshButtons();
      this.mainWindow.toggleLock(this.mainWindow.autoSaveCheck.isSelected());
      this.mainWindow.actions.applyItem.setEnabled(true);
      this.mainWindow.photos.getPresetValues().clear();
      this.mainWindow.photos.getPresetValues().select(1);
      this.mainWindow.refreshCurrentNode();
    }
  }

  ProcessRowsTask(MainWindow mainWindow, String name, boolean flag) {
    super(name, flag);
    this.mainWindow = mainWindow;
  }

  @Override
  protected String doInBackground() {
    try {
      MainWindow.showProgress2(Guid.decodeText(""), "", 0, 0);
      
      int[] indices;
      if (this.mainWindow.photoTable.getSelectedRowCount() <= 1) {
        indices = ((PhotoTableModel)this.mainWindow.photoTable.getModel()).getSelectedIndices();
      } else {
        indices = this.mainWindow.photoTable.getSelectedRows();
      }
      boolean showWarning = false;
      for (int i = 0; (i < indices.length) && (!Thread.currentThread().isInterrupted()) && (!isCancelled()); i++) {
        MainWindow.showProgress2(AsciiLabelB.decode(""), Messages.lookup(Guid.decodeText("")), i, indices.length);
        
        PhotoEntry photo = this.mainWindow.photos.get(indices[i]);
        ExposureSettings init = new ExposureSettings(photo
          .getImageSettings().getValue0(), 
          photo.getImageSettings().getValue1(), 
          photo.getImageSettings().getValue2(), 
          photo.getImageSettings().getValue1(), 
          photo.isDistributed());
        if (!photo.saveToXmp()) {
          showWarning = true;
        }
        if (!init.sameAs(photo.getImageSettings())) {
          photo.getVisualImage();
        }
        photo.setCurve((CurveData)null);
        photo.setExposureOffset((Double)null);
        photo.setContrastOffset((Double)null);
        photo.setBrightnessOffset((Double)null);
        photo.setSaturationOffset((Double)null);
        photo.setHueOffset((Double)null);
  
        ((PhotoTableModel)this.mainWindow.photoTable.getModel()).fireTableRowsUpdated(indices[i], indices[i]);
        this.mainWindow.updateSelection();
      }
      MainWindow.showProgress2(AsciiLabelB.decode(""), "", 0, 0);
  
      this.mainWindow.processBatches(this.mainWindow.photos.subset(indices));
      this.mainWindow.rescaleValues();
      this.mainWindow.showIntervalDialog();
  
      if (showWarning) {
        MessageDialogs.showMessageTyped(this.mainWindow, Messages.lookup(Guid.decodeText("")), Messages.lookup(AsciiLabelB.decode("")), 0);
      }
    }
    catch (Throwable t) {
      MainWindow.logger.error(Guid.decodeText(""), t);
    } finally {
      this.mainWindow.finishStatus();
      this.mainWindow.setWorking(false);
    }
    return AsciiLabelB.decode("");
  }
}
