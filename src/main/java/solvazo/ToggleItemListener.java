/*
 * Sets the frame's autoSave from the item's state, true for anything but deselection, then
 * repaints the chart and refreshes the display.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleItemListener implements ItemListener
{
	final MainFrame owner;

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		owner.autoSave = e.getStateChange() != ItemEvent.DESELECTED;
		owner.repaintChart();
		owner.refreshDisplay();
	}

	ToggleItemListener(MainFrame owner)
	{
		this.owner = owner;
	}
}
