/*
 * Forwards every item event from an option control to the timelapse dialog's onOptionChanged,
 * without filtering.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class OptionItemListener implements ItemListener {

	public final TimelapseDialog owner;

	public OptionItemListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		owner.onOptionChanged(e);
	}
}
