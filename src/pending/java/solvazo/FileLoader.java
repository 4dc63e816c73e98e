package solvazo;

import com.twelvemonkeys.image.PixelizeOp;

import java.io.File;

class FileLoader
    implements Runnable {
  final MainWindow mainWindow;
  final File toLoad;

  FileLoader(MainWindow mainWindow, File toLoad) {
    this.mainWindow = mainWindow;this.toLoad = toLoad;
  }

  @Override
  public void run() {
    MainWindow.logger.debug(PixelizeOp.I(""));
    this.mainWindow.fileChooser.setFile(this.toLoad);
  }
}
