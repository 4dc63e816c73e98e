/*
 * When run, shows a typed message dialog over the main frame's scroll pane if the level is
 * positive. In every case it then logs the trimmed text of the main frame's log area at info
 * level.
 */
package solvazo;

import unnamed.ArcLengthSpline;
import unnamed.MessageDialogs;

class LogInfoRunnable implements Runnable {
   final int level;
   final SolvaZoMain owner;
   @Override
   public void run() {
      if (level > 0) {
         MessageDialogs.showMessageTyped(SolvaZoMain.mainFrame, SolvaZoMain.mainFrame.getScrollPane(),
               Messages.lookup(ArcLengthSpline.unscramble("")), 1);
      }
      SolvaZoMain.log.info(SolvaZoMain.mainFrame.getLogArea().getText().trim());
   }

   LogInfoRunnable(SolvaZoMain owner, int messageLevel) {
      this.owner = owner;
      this.level = messageLevel;
   }
}
