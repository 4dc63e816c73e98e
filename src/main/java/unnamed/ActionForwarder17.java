/*
 * Forwards each action event it receives, unchanged, to the refresh handler of the export dialog
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder17 implements ActionListener
{
	public final ExportDialog2 target;

	public ActionForwarder17(final ExportDialog2 refreshOnAction)
	{
		this.target = refreshOnAction;
	}

	@Override
	public void actionPerformed(final ActionEvent e)
	{
		this.target.onRefreshAction(e);
	}
}
