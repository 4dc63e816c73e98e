/*
 * Runnable that puts the owning TimelapseDialog back to the default arrow cursor and re-enables
 * its source chooser panel.
 */
package unnamed;

import java.awt.Cursor;

public class CursorResetTask2 implements Runnable {
   public final TimelapseDialog owner;

   @Override
   public void run() {
      this.owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      this.owner.sourceChooserPanel.setEnabled(true);
   }

   public CursorResetTask2(TimelapseDialog dialog) {
      this.owner = dialog;
   }
}
