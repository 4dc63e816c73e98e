/*
 * A Runnable that, when run, switches the given ExportDialog2 window's cursor to the predefined
 * wait cursor.
 */
package unnamed;

import java.awt.Cursor;

public class WaitCursorTask2 implements Runnable {
	
	public final ExportDialog2 window;
	@Override
	public void run() {
		window.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	public WaitCursorTask2(ExportDialog2 window) {
		this.window = window;
	}

}
