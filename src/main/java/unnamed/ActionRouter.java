/*
 * Forwards every action event it receives to the ExportDialog given at construction by calling its
 * increaseRightSlider method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionRouter implements ActionListener
{

	public final ExportDialog parent;
	
	@Override
	public void actionPerformed(ActionEvent event)
	{
		parent.increaseRightSlider(event);
	}

	public ActionRouter(ExportDialog dialog)
	{
		parent = dialog;
	}

}
