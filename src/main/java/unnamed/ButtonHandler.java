/*
 * Passes each action event it receives on to the AdjustmentPanel supplied at construction, through
 * its decreaseFirstSmooth method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonHandler implements ActionListener
{
	public final AdjustmentPanel parent;
	
	public ButtonHandler(AdjustmentPanel parent)
	{
		this.parent = parent;
	}

	@Override
	public void actionPerformed(ActionEvent event)
	{
		parent.decreaseFirstSmooth(event);
	}
}
