/*
 * A thread that loops forever. Once a second it queues a MemoryMonitorTick on the event thread,
 * then calls updateStatus from this thread.
 */
package solvazo;

import javax.swing.SwingUtilities;

import unnamed.TextUtil;

class MemoryMonitorThread
    extends Thread
{
  final MainFrame mainWindow;
  
  public MemoryMonitorThread(MainFrame mainWindow)
  {
    super();this.mainWindow = mainWindow;
  }
  
  @Override
  public void run() {
    for (;;) { SwingUtilities.invokeLater(new MemoryMonitorTick(this));
      try {
        sleep(1000L);
      } catch (InterruptedException ex) {
        // An interrupt is only logged and the loop keeps going, so interrupting cannot end this
        // thread.
        MainFrame.logger.info(TextUtil.decode((Object) ""));
      }
      this.mainWindow.updateStatus();
    }
  }
}
