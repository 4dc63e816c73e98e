/*
 * A Runnable that logs a debug message and makes the given file the chooser's current file when
 * run.
 */
package solvazo;

import unnamed.PixelizeOp;

import java.io.File;

class FileLoader
    implements Runnable {
  final MainFrame mainWindow;
  final File toLoad;

  FileLoader(MainFrame mainWindow, File toLoad) {
    this.mainWindow = mainWindow;this.toLoad = toLoad;
  }

  @Override
  public void run() {
    MainFrame.logger.debug(PixelizeOp.I(""));
    this.mainWindow.fileChooser.setCurrentFile(this.toLoad);
  }
}
