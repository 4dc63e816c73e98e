/*
 * When run, switches the given export dialog's cursor to the predefined wait cursor; it holds only
 * that dialog.
 */
package unnamed;

import java.awt.Cursor;

public class WaitCursorTask4 implements Runnable
{
    @Override
    public void run() {
        component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public WaitCursorTask4(ExportDialog component) {
        this.component = component;
    }

    public final ExportDialog component;
}
