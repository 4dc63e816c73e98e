/*
 * Task that shows the wait cursor on the chooser held by the given file chooser UI.
 */
package unnamed;

import java.awt.Cursor;

public class WaitCursorSetter implements Runnable {
	public final LRFileChooserUI owner;

	@Override
	public void run() {
		owner.chooser.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) );
	}
	public WaitCursorSetter( LRFileChooserUI filechooser ) {
		owner = filechooser;
	}
}
