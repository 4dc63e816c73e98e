/*
 * Puts the window's cursor back to the default cursor each time it runs; the window is fixed when
 * the object is built.
 */
package unnamed;

import java.awt.Cursor;

// Resets the dialog's cursor once a preview has loaded or the folder chooser has closed
public class DialogRefresher implements Runnable {
	public final ExportDialog2 window;

	public DialogRefresher(ExportDialog2 window) {
		this.window = window;
	}

	@Override
	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
