/*
 * Handles the chooser's selected-file property change and may ask whether to finish or cancel
 * running work before switching files. propertyChange takes the old and new file from either a
 * File[] or a File value. It calls save only when the new path differs from the window's current
 * directory. save reads and clears the shared static suppressEvents flag and may show up to two
 * dialogs. It then either queues background work (SaveTask or RawMetadataWorker) that completes
 * the switch later, or switches at once through applyFileSelection.
 */
package solvazo;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.BackgroundTask;
import unnamed.Captions;
import unnamed.MapUtil;
import unnamed.MessageDialogs;
import unnamed.TaskExecutor;

class FileChangeListener
    implements PropertyChangeListener
{
  public FileChangeListener(MainFrame mainWindow)
  {
    this.mainWindow = mainWindow;
  }
  
  public void save(File cur, File to)
  {
    int result = -1;
    // The flag starts as whether the photo sequence has unsaved changes. Later steps clear it so
    // the final save prompt is skipped.
    MainFrame.suppressEvents = this.mainWindow.getPhotoSequence().hasChanges();
    
    this.mainWindow.stopTask();
    // The first case needs a licensed pro configuration, a modified window, a non-empty photo list
    // and at least one pending job on the shared worker.
    if ((SolvaZoMain.config.isLicensed()) && (SolvaZoMain.config.isPro()) && (this.mainWindow.isModified()) && (!this.mainWindow.photos.isEmpty()) && (MainFrame.activeWorker.pendingCount() > 0))
    {

      // Clearing the flag here means the unsaved-changes prompt further down never appears on this
      // path.
      if (MainFrame.suppressEvents) {
        this.mainWindow.getProgressTask();
        MainFrame.suppressEvents = false;
      }
      

      // The gap between components is 20 units, passed through the scaling helper.
      JPanel panel = new JPanel(new BorderLayout(ScaleSizes.getInstance().scaleDimension(20), ScaleSizes.getInstance().scaleDimension(20)));
      JCheckBox overrideAll = new JCheckBox(Messages.lookup(Captions.I("")));
      
      overrideAll.setRolloverIcon(ThemeDefaults.themeIconTwo);
      overrideAll.setRolloverSelectedIcon(ThemeDefaults.themeIconNine);
      panel.add(overrideAll, MapUtil.decodeString(""));
      panel.add(new JLabel(Messages.lookup(Captions.I(""))), MapUtil.decodeString(""));
      
      result = MessageDialogs.askOptionFull(this.mainWindow, panel, Messages.lookup(Captions.I("")), 0, 3, null, new String[] {Messages.lookup("YES"), Messages.lookup("") }, Messages.lookup(""));
      

      // The code treats 0 as the first (YES) choice. An interrupt during the one-second pause is
      // ignored and only ends the wait early.
      if (result == 0) {
        this.mainWindow.setPlaying(false);
        try {
          Thread.sleep(1000L);
        } catch (InterruptedException localInterruptedException) {}
        if (cur != null) {
          this.mainWindow.confirmAbortTasks();
        }
        // The checkbox picks convertFolder over processTree for the previous file.
        if (overrideAll.isSelected()) {
          this.mainWindow.folderProcessor.convertFolder(cur, false, true);
        } else
          this.mainWindow.folderProcessor.processTree(cur, true, true, true, false);
      } else if (cur != null) {
        this.mainWindow.confirmAbortTasks();
      }
    } else if ((SolvaZoMain.config.isLicensed()) && (SolvaZoMain.config.isPro()) && ((this.mainWindow.currentTask != null) && (this.mainWindow.currentTask.getName().equals(MapUtil.decodeString(""))) && (!this.mainWindow.currentTask.isCancelled()) && (!this.mainWindow.currentTask.isDone()) || (MainFrame.taskRunner.isPending(Captions.I("")))))
    {


      // Reached with a licensed pro configuration when either currentTask is live, not cancelled,
      // and has the matching name, or the task runner reports a pending job under the other name.
      result = MessageDialogs.askOptionFull(this.mainWindow, Messages.lookup(MapUtil.decodeString("")), Messages.lookup(Captions.I("")), 0, 3, null, new String[] {Messages.lookup("YES"), Messages.lookup("") }, Messages.lookup(""));
      

      if (result == 0) {
        MainFrame.suppressEvents = false;
        this.mainWindow.setPlaying(false);
        // cancel(true) asks the running task to stop, interrupting it, before the pause and the
        // save task.
        this.mainWindow.currentTask.cancel(true);
        try {
          Thread.sleep(1000L);
        } catch (InterruptedException localInterruptedException1) {}
        // With no previous file nothing is queued. With one, SaveTask finishes the switch in its
        // own done callback.
        if (cur != null) {
          BackgroundTask saveFile = new SaveTask(this, MapUtil.decodeString(""), false, cur, to);
          TaskExecutor.getInstance().submitWorker(saveFile);
        }
      } else if (cur != null) {
        this.mainWindow.confirmAbortTasks();
      }
    }
    else if (cur != null) {
      this.mainWindow.confirmAbortTasks();
    }
    

    // Still set only when the sequence had changes and no earlier branch cleared the flag.
    if (MainFrame.suppressEvents) {
      this.mainWindow.setSortEnabled(true);
      this.mainWindow.closeSession();
      String title = Messages.lookup(Captions.I(""));
      // The default button here is YES.
      result = MessageDialogs.askOptionFull(this.mainWindow, "" + title + "" + Messages.lookup(MapUtil.decodeString("")), Messages.lookup(Captions.I("")), 0, 3, null, new String[] { Messages.lookup("YES"), Messages.lookup("") }, Messages.lookup("YES"));
      


      // A result of -1 puts the chooser back on the previous file and abandons the switch.
      if (result == -1) {
        this.mainWindow.fileChooser.setSelectedFile(cur);
        return;
      }
      // Choice 0 hands the switch to a RawMetadataWorker stored as currentTask; any other answer
      // switches at once.
      if (result == 0) {
        this.mainWindow.currentTask = new RawMetadataWorker(this, MapUtil.decodeString(""), false, cur, to);
        TaskExecutor.getInstance().submitWorker(this.mainWindow.currentTask);
      } else {
        this.mainWindow.applyFileSelection(cur, to);
      }
    } else {
      this.mainWindow.applyFileSelection(cur, to);
    }
  }
  
  @Override
  public void propertyChange(PropertyChangeEvent e)
  {
    String name = e.getPropertyName();
    if (!name.equals(Captions.I(""))) return;
    File to = null; File cur = null;
    
    // Array values contribute only element 0 as the file.
    if (e.getPropertyName().equals(MapUtil.decodeString(""))) {
      if (e.getOldValue() != null)
        cur = ((File[])e.getOldValue())[0];
      if (e.getNewValue() != null)
        to = ((File[])e.getNewValue())[0];
    } else {
      if (e.getOldValue() != null)
        cur = (File)e.getOldValue();
      if (e.getNewValue() != null) {
        to = (File)e.getNewValue();
      }
    }
    // Nothing happens when there is no new file, no current directory, or the new path equals the
    // directory string.
    if ((to != null) && (this.mainWindow.getDirectory() != null)) {
      if (!this.mainWindow.getDirectory().equals(to.getPath()))
        save(cur, to);
    }
  }
  
  /**
   * The owning window whose state save reads and changes.
   */
  final MainFrame mainWindow;
}
