/*
 * Applies a fixed set of slider values to the owning control panel whenever its action fires.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResizeLargeListener implements ActionListener {
	public ResizeLargeListener(TimelapseControlPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Differs from the small variant only in the second argument, 60 here and 0 there.
		owner.applySliderValues(50, 60, 0, false);
	}


	public final TimelapseControlPanel owner; 
}
