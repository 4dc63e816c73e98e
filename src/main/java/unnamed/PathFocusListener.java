/*
 * Passes every focus-lost event it receives to the owning TimelapseDialog's validateSizeField;
 * focus gains are ignored.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class PathFocusListener extends FocusAdapter {

	public final TimelapseDialog owner;

	public PathFocusListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.validateSizeField(e);
	}
}
