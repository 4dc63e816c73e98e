/*
 * Routes every action event it receives to onCancel on the InputDialogPanel given at construction,
 * passing the event unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder6 implements ActionListener
{
	public final InputDialogPanel controller;
	
	public ActionForwarder6(InputDialogPanel controller)
	{
		this.controller = controller;
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		controller.onCancel(e);
	}
}
