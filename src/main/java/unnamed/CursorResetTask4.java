/*
 * Runnable that, when run, sets the held dialog's cursor back to the default cursor.
 */
package unnamed;

import java.awt.Cursor;

public class CursorResetTask4 implements Runnable {

    public final ExportDialog target;

    @Override
    public void run() {
        target.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    public CursorResetTask4(ExportDialog jProgressDialog) {
        target = jProgressDialog;
    }
}
