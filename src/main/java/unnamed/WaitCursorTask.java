/*
 * Runnable that, when run, sets the file chooser dialog's cursor to the predefined wait cursor.
 */
package unnamed;

import java.awt.Cursor;

public class WaitCursorTask implements Runnable
{
	public final FileChooserDialog component;

	public WaitCursorTask(FileChooserDialog component)
	{
		this.component = component;
	}

	@Override
	public void run()
	{
		component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
}
