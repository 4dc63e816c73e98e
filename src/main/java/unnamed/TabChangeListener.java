/*
 * Forwards every change event from the component it is registered on, unaltered, to the owning
 * TimelapseDialog's onTabChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabChangeListener implements ChangeListener {

	public final TimelapseDialog owner;

	public TabChangeListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		owner.onTabChanged(e);
	}
}
