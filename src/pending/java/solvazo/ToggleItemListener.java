package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ToggleItemListener implements ItemListener
{
	final MainWindow owner;

	@Override
	public void itemStateChanged(ItemEvent e)
	{
		owner.autoSave = e.getStateChange() != ItemEvent.DESELECTED;
		owner.updateGraph();
		owner.dataChanged();
	}

	ToggleItemListener(MainWindow owner)
	{
		this.owner = owner;
	}
}
