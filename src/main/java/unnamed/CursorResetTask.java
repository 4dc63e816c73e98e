/*
 * Runnable that, when run, sets the owning file chooser UI's chooser component back to the default
 * arrow cursor.
 */
package unnamed;

import java.awt.Cursor;

public class CursorResetTask implements Runnable {
	// ~ Instance fields --------------------------------------------------------

	public final LRFileChooserUI owner;

	// ~ Methods ----------------------------------------------------------------

	@Override
	public void run() {
		// Reads owner.chooser at run time, so the cursor change lands on whatever component that
		// field holds then.
		owner.chooser.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	// ~ Constructors -----------------------------------------------------------

	public CursorResetTask(LRFileChooserUI owner) {
		this.owner = owner;
	}
}
