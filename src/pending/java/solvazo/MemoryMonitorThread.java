package solvazo;

import javax.swing.SwingUtilities;

import unnamed.TextUtil;

class MemoryMonitorThread
    extends Thread
{
  final MainWindow mainWindow;
  
  public MemoryMonitorThread(MainWindow mainWindow)
  {
    super();this.mainWindow = mainWindow;
  }
  
  @Override
  public void run() {
    for (;;) { SwingUtilities.invokeLater(new MemoryMonitorTick(this));
      try {
        sleep(1000L);
      } catch (InterruptedException ex) {
        MainWindow.logger.info(TextUtil.xorReverse((Object) ""));
      }
      this.mainWindow.updateStatus();
    }
  }
}
