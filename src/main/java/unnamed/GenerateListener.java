/*
 * Forwards each ActionEvent unchanged to the owner's onGenerate and holds no other state.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GenerateListener implements ActionListener {

	public final TimelapseDialog owner;

	public GenerateListener(TimelapseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		owner.onGenerate(e);
	}
}
