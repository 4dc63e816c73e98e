package unnamed;

import java.awt.Cursor;

/**
 * <p>
 * <code>CursorResetTask3</code> resets the cursor on the
 * given component to the default system cursor.
 */
public class CursorResetTask3 implements Runnable {

    final public FileChooserDialog window;

    // The window object's cursor will be reset
    public CursorResetTask3(FileChooserDialog window) {

        this.window = window;
    }

    @Override
    public void run() {

        window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
