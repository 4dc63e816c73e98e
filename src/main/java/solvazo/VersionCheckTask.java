/*
 * Runs the main window's processor in the background. Then, on the event thread, it compares the
 * installed version held in SolvaZoMain.outputFolder with the console's latest version, both
 * parsed by parseTimecode. When the latest value is larger, a confirm dialog offers the update,
 * and result 1 opens a link. Memory usage is logged at the end.
 */
package solvazo;

import javax.swing.SwingWorker;

import unnamed.ByteFilter;
import unnamed.ConfirmDialog;
import unnamed.StringDecoder2;

class VersionCheckTask
    extends SwingWorker<String, Void> {
  final MainFrame mainWindow;

  @Override
  protected void done()
  {
    // With no installed version, the comparison is skipped but memory usage is still logged.
    if (SolvaZoMain.outputFolder != null) {
      long myVersion = this.mainWindow.parseTimecode(SolvaZoMain.outputFolder);
      String latest = this.mainWindow.app.getConsole().getLatestVersion();
      long latestVersion = this.mainWindow.parseTimecode(latest);
      // A negative parse on either side logs an error and returns early, skipping the memory log
      // below.
      if ((myVersion < 0L) || (latestVersion < 0L)) {
        MainFrame.logger.error(ByteFilter.decode(""));
        return;
      } else {
        MainFrame.logger.debug("Latest Version of Adobe DNG Converter: " + this.mainWindow.app.getConsole().getLatestVersion() + "" + latestVersion + ") Installed Version: " + SolvaZoMain.outputFolder + "" + myVersion + "");
        // An equal or older latest version shows nothing.
        if (latestVersion > myVersion) {
          MainFrame.logger.debug(StringDecoder2.decode((Object) ""));
          
          ConfirmDialog cd = new ConfirmDialog(this.mainWindow, "<html>Version <b style=\"color:#14A9FF;\">" + this.mainWindow.app.getConsole().getLatestVersion() + "" + Messages.lookup(ByteFilter.decode("")), "<html><p><strong>" + Messages.lookup(StringDecoder2.decode((Object) "")) + "</strong></p><p>" + Messages.lookup(ByteFilter.decode("")) + "<br /><a style=\"color:#C0FF6A;\" href=\"https://vendor.example/install\">https://vendor.example/install</a></p></html>", Messages.lookup(StringDecoder2.decode((Object) "")));
          

          cd.setVisible(true);
          // Result 1 is taken as acceptance of the update.
          if (cd.getResult() == 1) {
            this.mainWindow.openUrl(ByteFilter.decode(""));
          }
        }
      }
    }
    SolvaZoMain.getInstance().logMemoryUsage();
  }

  @Override
  protected String doInBackground() {
    this.mainWindow.runProcessor();
    return StringDecoder2.decode((Object) "");
  }

  VersionCheckTask(MainFrame mainWindow) {
    this.mainWindow = mainWindow;
  }
}
