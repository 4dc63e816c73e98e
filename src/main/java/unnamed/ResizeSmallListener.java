/*
 * Applies a fixed set of slider values to the owning control panel whenever its action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResizeSmallListener implements ActionListener {
	public ResizeSmallListener(TimelapseControlPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Differs from the large variant only in the second argument, 0 here and 60 there.
		owner.applySliderValues(50, 0, 0, false);
	}


	public final TimelapseControlPanel owner;
}
