/*
 * Task that marks the timelapse dialog as busy by showing the wait cursor and disabling its source
 * chooser panel; it undoes neither.
 */
package unnamed;

import java.awt.Cursor;

public class WaitCursorTask3 implements Runnable {

        public final TimelapseDialog frame;

        public WaitCursorTask3(TimelapseDialog timelapseWindow)
        {
            this.frame = timelapseWindow;
        }

        @Override
        public void run()
        {
            frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            frame.sourceChooserPanel.setEnabled(false);
        }
    }
