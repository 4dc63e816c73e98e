/*
 * Reports progress for a label from 0 to 99 out of 100, sleeping ten milliseconds between steps,
 * so a full run takes about one second. An interrupt resets the progress to zero counts and stops
 * the loop, and done resets it again.
 */
package solvazo;

import unnamed.AffineTransformOp;

import unnamed.BackgroundTask;
import unnamed.PositionedCharStream;

class ProgressWorker extends BackgroundTask<String, Void> {
   final MainFrame          owner;
   final String label;

   ProgressWorker(MainFrame frame, String tip, boolean flag, String label) {
      super(tip, flag);
      this.owner = frame;
      this.label = label;
   }

   @Override
   protected String doInBackground() {
      // The last value reported is 99, never 100; the reset in done follows it.
      for (int i = 0; i < 100; i++) {
         MainFrame.showProgress2(PositionedCharStream.unscramble(""), label, i, 100);
         try {
            Thread.sleep(10);
         } catch (InterruptedException ex) {
            MainFrame.showProgress2(AffineTransformOp.I(""), "", 0, 0);
            break;
         }
      }
      return PositionedCharStream.unscramble("");
   }

   @Override
   protected void done() {
      MainFrame.showProgress2(AffineTransformOp.I(""), "", 0, 0);
   }
}
