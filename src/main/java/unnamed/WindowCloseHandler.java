/*
 * When the dialog's window is closing, sets the dialog's result to -1; it does not close the
 * window itself.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class WindowCloseHandler extends WindowAdapter
{
	public final FileChooserDialog dialog;

	public WindowCloseHandler(final FileChooserDialog dialog)
	{
		super();
		this.dialog = dialog;
	}

	@Override
	public void windowClosing(final WindowEvent windowevent)
	{
		dialog.result = -1;
	}
}
